/*
 * Builds PointWeatherForecastPackageRepositoryImpl instances for Dagger from a ForecastDaysDataApi
 * provider. The provider is stored at construction and only asked for a value inside get(). Each
 * get() call therefore builds a new repository around whatever the provider returns at that
 * moment.
 */
package jwa.or.jp.valnoria.others.model.repository.forecast;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.ForecastDaysDataApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PointWeatherForecastPackageRepositoryImpl_Factory implements Factory<PointWeatherForecastPackageRepositoryImpl> {
  /**
   * Held unchanged; no API instance is fetched until get() runs.
   */
  private final Provider<ForecastDaysDataApi> forecastDaysDataApiProvider;

  public PointWeatherForecastPackageRepositoryImpl_Factory(
      Provider<ForecastDaysDataApi> forecastDaysDataApiProvider) {
    this.forecastDaysDataApiProvider = forecastDaysDataApiProvider;
  }

  @Override
  public PointWeatherForecastPackageRepositoryImpl get() {
    return newInstance(forecastDaysDataApiProvider.get());
  }

  /**
   * Wraps the javax.inject.Provider with Providers.asDaggerProvider, then uses the same
   * constructor as the other create overload.
   */
  public static PointWeatherForecastPackageRepositoryImpl_Factory create(
      javax.inject.Provider<ForecastDaysDataApi> forecastDaysDataApiProvider) {
    return new PointWeatherForecastPackageRepositoryImpl_Factory(Providers.asDaggerProvider(forecastDaysDataApiProvider));
  }

  public static PointWeatherForecastPackageRepositoryImpl_Factory create(
      Provider<ForecastDaysDataApi> forecastDaysDataApiProvider) {
    return new PointWeatherForecastPackageRepositoryImpl_Factory(forecastDaysDataApiProvider);
  }

  /**
   * Builds the repository straight from an API instance already in hand, with no provider lookup.
   */
  public static PointWeatherForecastPackageRepositoryImpl newInstance(
      ForecastDaysDataApi forecastDaysDataApi) {
    return new PointWeatherForecastPackageRepositoryImpl(forecastDaysDataApi);
  }
}
