/*
 * Turns a provider of ForecastDaysDataApi into PointWeatherForecastPackageRepositoryImpl objects.
 * create captures the provider, get reads it and casts the result, and newInstance calls the
 * constructor. The class holds no state beyond its one final provider reference.
 */
package jwa.or.jp.valnoria.data.repository.weatherforecast.weatherforecastpackage;

import jwa.or.jp.valnoria.data.api.each.ForecastDaysDataApi;

import dagger.internal.InstanceFactory;

public final class PointWeatherForecastPackageRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider forecastDaysDataApiProvider;

  private PointWeatherForecastPackageRepositoryImpl_Factory(
      InstanceProvider forecastDaysDataApiProvider) {
    this.forecastDaysDataApiProvider = forecastDaysDataApiProvider;
  }

  @Override
  public PointWeatherForecastPackageRepositoryImpl get() {
    // Each call returns a new repository; a provider value that is not a ForecastDaysDataApi fails
    // here with ClassCastException.
    return newInstance((ForecastDaysDataApi) forecastDaysDataApiProvider.get());
  }

  public static PointWeatherForecastPackageRepositoryImpl_Factory create(
      InstanceProvider forecastDaysDataApiProvider) {
    return new PointWeatherForecastPackageRepositoryImpl_Factory(forecastDaysDataApiProvider);
  }

  public static PointWeatherForecastPackageRepositoryImpl newInstance(
      ForecastDaysDataApi forecastDaysDataApi) {
    return new PointWeatherForecastPackageRepositoryImpl(forecastDaysDataApi);
  }
}
