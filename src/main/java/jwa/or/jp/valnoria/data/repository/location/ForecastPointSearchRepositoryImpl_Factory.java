package jwa.or.jp.valnoria.data.repository.location;

import jwa.or.jp.valnoria.data.api.each.DetailLocationDataApi;
import jwa.or.jp.valnoria.data.api.each.ForecastPointSearchDataApi;

import unnamed.mu5;

/**
 * Builds a new ForecastPointSearchRepositoryImpl per get(). The factory itself keeps only the two
 * providers.
 */
public final class ForecastPointSearchRepositoryImpl_Factory implements mu5 {
  private final mu5 forecastPointSearchDataApiProvider;

  private final mu5 detailLocationDataApiProvider;

  private ForecastPointSearchRepositoryImpl_Factory(
      mu5 forecastPointSearchDataApiProvider,
      mu5 detailLocationDataApiProvider) {
    this.forecastPointSearchDataApiProvider = forecastPointSearchDataApiProvider;
    this.detailLocationDataApiProvider = detailLocationDataApiProvider;
  }

  @Override
  public ForecastPointSearchRepositoryImpl get() {
    // The search API is fetched before the detail-location API. Each cast throws
    // ClassCastException if its provider yields another type.
    return newInstance((ForecastPointSearchDataApi) forecastPointSearchDataApiProvider.get(),
        (DetailLocationDataApi) detailLocationDataApiProvider.get());
  }

  public static ForecastPointSearchRepositoryImpl_Factory create(
      mu5 forecastPointSearchDataApiProvider,
      mu5 detailLocationDataApiProvider) {
    // The providers are stored, not invoked, so creating the factory does not touch them.
    return new ForecastPointSearchRepositoryImpl_Factory(forecastPointSearchDataApiProvider, detailLocationDataApiProvider);
  }

  public static ForecastPointSearchRepositoryImpl newInstance(
      ForecastPointSearchDataApi forecastPointSearchDataApi, DetailLocationDataApi detailLocationDataApi) {
    return new ForecastPointSearchRepositoryImpl(forecastPointSearchDataApi, detailLocationDataApi);
  }
}
