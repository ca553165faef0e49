/*
 * Supplies TwoWeekWeatherForecastPackageRepositoryImpl instances to Dagger, wiring in the
 * Application and a ForecastHoursDataApi. The constructor is private, so the factory is obtained
 * only through create, which keeps the providers without calling them. Each get() then resolves
 * both and hands them to newInstance.
 */
package jwa.or.jp.valnoria.data.repository.forecast;

import android.app.Application;

import jwa.or.jp.valnoria.data.api.each.ForecastHoursDataApi;

import dagger.internal.Provider;

public final class TwoWeekWeatherForecastPackageRepositoryImpl_Factory implements Provider {
  private final Provider<Application> appProvider;

  private final Provider<ForecastHoursDataApi> forecastHoursDataApiProvider;

  private TwoWeekWeatherForecastPackageRepositoryImpl_Factory(Provider<Application> appProvider,
      Provider<ForecastHoursDataApi> forecastHoursDataApiProvider) {
    this.appProvider = appProvider;
    this.forecastHoursDataApiProvider = forecastHoursDataApiProvider;
  }

  @Override
  public TwoWeekWeatherForecastPackageRepositoryImpl get() {
    // The Application is fetched before the API, matching the constructor's parameter order, and
    // each call yields a fresh repository object.
    return newInstance(appProvider.get(), forecastHoursDataApiProvider.get());
  }

  public static TwoWeekWeatherForecastPackageRepositoryImpl_Factory create(
      Provider<Application> appProvider, Provider<ForecastHoursDataApi> forecastHoursDataApiProvider) {
    return new TwoWeekWeatherForecastPackageRepositoryImpl_Factory(appProvider, forecastHoursDataApiProvider);
  }

  public static TwoWeekWeatherForecastPackageRepositoryImpl newInstance(Application application,
      ForecastHoursDataApi forecastHoursDataApi) {
    return new TwoWeekWeatherForecastPackageRepositoryImpl(application, forecastHoursDataApi);
  }
}
