/*
 * Maps the DisasterDataApi binding to the Eltavik information repository, so that repository's
 * only collaborator is the API instance the graph supplies.
 */
package jwa.or.jp.valnoria.others.data.repository.eltavik;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.DisasterDataApi;

/**
 * Builds a new EltavikInformationRepositoryImpl around DisasterDataApi on each get(). Nothing is
 * cached.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisasterRepositoryFactory implements Factory<EltavikInformationRepositoryImpl> {
  /**
   * Resolved once per get(), so each repository receives whatever DisasterDataApi instance the
   * provider returns at that moment.
   */
  private Provider<DisasterDataApi> apiProvider;

  @Override
  public EltavikInformationRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Skips the provider when a DisasterDataApi is already at hand.
   */
  public static EltavikInformationRepositoryImpl newInstance(DisasterDataApi api) {
    return new EltavikInformationRepositoryImpl(api);
  }
}
