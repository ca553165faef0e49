/*
 * Builds DaysReadingDataRepositoryImpl from a single DaysReadingDataApi provider. create stores
 * the provider, get resolves and casts it on each call, and newInstance runs the constructor.
 */
package jwa.or.jp.valnoria.data.repository.data;

import jwa.or.jp.valnoria.data.api.each.DaysReadingDataApi;

import dagger.internal.InstanceFactory;

public final class DaysReadingDataRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider daysReadingApiProvider;

  private DaysReadingDataRepositoryImpl_Factory(
      InstanceProvider daysReadingApiProvider) {
    this.daysReadingApiProvider = daysReadingApiProvider;
  }

  @Override
  public DaysReadingDataRepositoryImpl get() {
    return newInstance((DaysReadingDataApi) daysReadingApiProvider.get());
  }

  public static DaysReadingDataRepositoryImpl_Factory create(
      InstanceProvider daysReadingApiProvider) {
    return new DaysReadingDataRepositoryImpl_Factory(daysReadingApiProvider);
  }

  /**
   * Builds the repository directly from an API object, bypassing the stored provider and its cast.
   */
  public static DaysReadingDataRepositoryImpl newInstance(DaysReadingDataApi daysReadingApi) {
    return new DaysReadingDataRepositoryImpl(daysReadingApi);
  }
}
