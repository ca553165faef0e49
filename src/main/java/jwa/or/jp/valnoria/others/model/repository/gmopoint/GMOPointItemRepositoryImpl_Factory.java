package jwa.or.jp.valnoria.others.model.repository.gmopoint;

import O2.c_2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.e;
import dagger.internal.x_2;
import dagger.internal.y_2;

import jwa.or.jp.valnoria.others.model.api.each.GmoItemsDataApi;

@e
@x_2
@y_2
public final class GMOPointItemRepositoryImpl_Factory implements Factory<GMOPointItemRepositoryImpl> {
  private final Provider<GmoItemsDataApi> gmoItemDataApiProvider;

  public GMOPointItemRepositoryImpl_Factory(Provider<GmoItemsDataApi> gmoItemDataApiProvider) {
    this.gmoItemDataApiProvider = gmoItemDataApiProvider;
  }

  @Override
  public GMOPointItemRepositoryImpl get() {
    return newInstance(gmoItemDataApiProvider.get());
  }

  /**
   * Wraps a c_2 with Providers.asDaggerProvider so both create overloads store the same field
   * type.
   */
  public static GMOPointItemRepositoryImpl_Factory create(
      c_2<GmoItemsDataApi> gmoItemDataApiProvider) {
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
