/*
 * Creates a GMOPointItemRepositoryImpl for Dagger around a single GmoItemsDataApi, which is looked
 * up through its provider each time get() is called and wrapped in a new repository.
 */
package jwa.or.jp.valnoria.data.repository.gmopoint;

import jwa.or.jp.valnoria.data.api.each.GmoItemsDataApi;

import dagger.internal.Provider;

public final class GMOPointItemRepositoryImpl_Factory implements Provider {
  private final Provider<GmoItemsDataApi> gmoItemDataApiProvider;

  private GMOPointItemRepositoryImpl_Factory(Provider<GmoItemsDataApi> gmoItemDataApiProvider) {
    this.gmoItemDataApiProvider = gmoItemDataApiProvider;
  }

  @Override
  public GMOPointItemRepositoryImpl get() {
    // Nothing is cached here, so two get() calls give two separate repository objects.
    return newInstance(gmoItemDataApiProvider.get());
  }

  public static GMOPointItemRepositoryImpl_Factory create(
      Provider<GmoItemsDataApi> gmoItemDataApiProvider) {
    return new GMOPointItemRepositoryImpl_Factory(gmoItemDataApiProvider);
  }

  public static GMOPointItemRepositoryImpl newInstance(GmoItemsDataApi gmoItemsDataApi) {
    return new GMOPointItemRepositoryImpl(gmoItemsDataApi);
  }
}
