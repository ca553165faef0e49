/*
 * Creates ForecastPointSearchRepositoryImpl for Dagger from two API providers. create keeps the
 * ForecastPointSearchDataApi provider and the DetailLocationDataApi provider. get obtains one
 * object from each and passes both to newInstance, which calls the constructor, so each get yields
 * a new repository.
 */
package jwa.or.jp.valnoria.data.repository.location;

import jwa.or.jp.valnoria.data.api.each.DetailLocationDataApi;
import jwa.or.jp.valnoria.data.api.each.ForecastPointSearchDataApi;

import dagger.internal.Factory;

public final class ForecastPointSearchRepositoryImpl_Factory implements Factory {
  private final Factory forecastPointSearchDataApiProvider;

  private final Factory detailLocationDataApiProvider;

  private ForecastPointSearchRepositoryImpl_Factory(
      Factory forecastPointSearchDataApiProvider,
      Factory detailLocationDataApiProvider) {
    this.forecastPointSearchDataApiProvider = forecastPointSearchDataApiProvider;
    this.detailLocationDataApiProvider = detailLocationDataApiProvider;
  }

  @Override
  public ForecastPointSearchRepositoryImpl get() {
    // The search API is fetched before the detail location API. Both casts are unchecked at
    // compile time, so mismatched providers surface as a ClassCastException on this call.
    return newInstance((ForecastPointSearchDataApi) forecastPointSearchDataApiProvider.get(),
        (DetailLocationDataApi) detailLocationDataApiProvider.get());
  }

  /**
   * The first argument must provide the search API and the second the detail location API, because
   * get casts them in that order.
   */
  public static ForecastPointSearchRepositoryImpl_Factory create(
      Factory forecastPointSearchDataApiProvider,
      Factory detailLocationDataApiProvider) {
    return new ForecastPointSearchRepositoryImpl_Factory(forecastPointSearchDataApiProvider, detailLocationDataApiProvider);
  }

  public static ForecastPointSearchRepositoryImpl newInstance(
      ForecastPointSearchDataApi forecastPointSearchDataApi, DetailLocationDataApi detailLocationDataApi) {
    return new ForecastPointSearchRepositoryImpl(forecastPointSearchDataApi, detailLocationDataApi);
  }
}
