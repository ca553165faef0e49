/*
 * Builds GMOPointItemRepositoryImpl instances for Dagger from a provider of GmoItemsDataApi. The
 * factory only stores that provider. Each get() call pulls an API object from it and passes it
 * through newInstance to the repository constructor. The static create overloads build the factory
 * from either provider type.
 */
package jwa.or.jp.valnoria.others.model.repository.gmopoint;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.GmoItemsDataApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GMOPointItemRepositoryImpl_Factory implements Factory<GMOPointItemRepositoryImpl> {
  /**
   * This provider is asked once per get() call, so whether repositories share one API object
   * depends on how this provider is scoped.
   */
  private final Provider<GmoItemsDataApi> gmoItemDataApiProvider;

  public GMOPointItemRepositoryImpl_Factory(Provider<GmoItemsDataApi> gmoItemDataApiProvider) {
    this.gmoItemDataApiProvider = gmoItemDataApiProvider;
  }

  @Override
  public GMOPointItemRepositoryImpl get() {
    return newInstance(gmoItemDataApiProvider.get());
  }

  public static GMOPointItemRepositoryImpl_Factory create(
      javax.inject.Provider<GmoItemsDataApi> gmoItemDataApiProvider) {
    return new GMOPointItemRepositoryImpl_Factory(Providers.asDaggerProvider(gmoItemDataApiProvider));
  }

  public static GMOPointItemRepositoryImpl_Factory create(
      Provider<GmoItemsDataApi> gmoItemDataApiProvider) {
    return new GMOPointItemRepositoryImpl_Factory(gmoItemDataApiProvider);
  }

  public static GMOPointItemRepositoryImpl newInstance(GmoItemsDataApi gmoItemDataApi) {
    return new GMOPointItemRepositoryImpl(gmoItemDataApi);
  }
}
