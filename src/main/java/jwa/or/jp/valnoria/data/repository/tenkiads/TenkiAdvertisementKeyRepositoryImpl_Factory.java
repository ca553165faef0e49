/*
 * Builds TenkiAdvertisementKeyRepositoryImpl objects for dependency injection. create stores a
 * provider of the ForecastGamKeyValueDataApi, and each get call asks that provider for the API and
 * hands it to newInstance, which calls the constructor.
 */
package jwa.or.jp.valnoria.data.repository.tenkiads;

import jwa.or.jp.valnoria.data.api.each.ForecastGamKeyValueDataApi;

import dagger.internal.Factory;

/**
 * A creation factory for {@link TenkiAdvertisementKeyRepositoryImpl}.
 */
public final class TenkiAdvertisementKeyRepositoryImpl_Factory
    implements Factory {
  private final Factory forecastGamKeyValueDataApiProvider;

  private TenkiAdvertisementKeyRepositoryImpl_Factory(
      Factory forecastGamKeyValueDataApiProvider) {
    this.forecastGamKeyValueDataApiProvider = forecastGamKeyValueDataApiProvider;
  }

  /** Creates a new factory */
  public static TenkiAdvertisementKeyRepositoryImpl_Factory create(
      Factory forecastGamKeyValueDataApiProvider) {
    return new TenkiAdvertisementKeyRepositoryImpl_Factory(forecastGamKeyValueDataApiProvider);
  }

  /** Creates a new instance accessing dependencies directly */
  public static TenkiAdvertisementKeyRepositoryImpl newInstance(
      ForecastGamKeyValueDataApi forecastGamKeyValueDataApi) {
    return new TenkiAdvertisementKeyRepositoryImpl(forecastGamKeyValueDataApi);
  }

  @Override
  public TenkiAdvertisementKeyRepositoryImpl get() {
    // The provider is held as a raw Factory, so its result is cast here. A provider that yields
    // another type fails with ClassCastException when get is called, not when create is called.
    return newInstance((ForecastGamKeyValueDataApi) forecastGamKeyValueDataApiProvider.get());
  }
}
