/*
 * Supplies EltavikInformationRepositoryImpl objects and resolves the DisasterDataApi from a held
 * provider on each request.
 */
package jwa.or.jp.valnoria.data.repository.eltavik;

import jwa.or.jp.valnoria.data.api.each.DisasterDataApi;

import dagger.internal.Factory;

public final class EltavikInformationRepositoryImpl_Factory implements Factory<EltavikInformationRepositoryImpl> {
  private final Factory<DisasterDataApi> disasterDataApiProvider;

  private EltavikInformationRepositoryImpl_Factory(Factory<DisasterDataApi> disasterDataApiProvider) {
    this.disasterDataApiProvider = disasterDataApiProvider;
  }

  @Override
  public EltavikInformationRepositoryImpl get() {
    // Each call yields a new repository built around whatever the provider returns.
    return newInstance(disasterDataApiProvider.get());
  }

  public static EltavikInformationRepositoryImpl_Factory create(
      Factory<DisasterDataApi> disasterDataApiProvider) {
    return new EltavikInformationRepositoryImpl_Factory(disasterDataApiProvider);
  }

  /**
   * Builds a repository from an API already in hand, without a provider.
   */
  public static EltavikInformationRepositoryImpl newInstance(DisasterDataApi disasterDataApi) {
    return new EltavikInformationRepositoryImpl(disasterDataApi);
  }
}
