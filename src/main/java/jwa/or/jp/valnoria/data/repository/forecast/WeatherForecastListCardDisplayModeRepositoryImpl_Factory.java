/*
 * Turns a PreferenceDataSource provider into WeatherForecastListCardDisplayModeRepositoryImpl
 * objects for Dagger, resolving the data source only when get() is called.
 */
package jwa.or.jp.valnoria.data.repository.forecast;

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource;

import dagger.internal.Provider;

public final class WeatherForecastListCardDisplayModeRepositoryImpl_Factory implements Provider {
  private final Provider<PreferenceDataSource> preferenceDataSourceProvider;

  private WeatherForecastListCardDisplayModeRepositoryImpl_Factory(
      Provider<PreferenceDataSource> preferenceDataSourceProvider) {
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  @Override
  public WeatherForecastListCardDisplayModeRepositoryImpl get() {
    // Every call constructs a new repository; whether the data source itself is shared depends on
    // the binding behind preferenceDataSourceProvider.
    return newInstance(preferenceDataSourceProvider.get());
  }

  public static WeatherForecastListCardDisplayModeRepositoryImpl_Factory create(
      Provider<PreferenceDataSource> preferenceDataSourceProvider) {
    return new WeatherForecastListCardDisplayModeRepositoryImpl_Factory(preferenceDataSourceProvider);
  }

  /**
   * Lets callers build the repository from a PreferenceDataSource they already hold, without going
   * through any provider.
   */
  public static WeatherForecastListCardDisplayModeRepositoryImpl newInstance(
      PreferenceDataSource preferenceDataSource) {
    return new WeatherForecastListCardDisplayModeRepositoryImpl(preferenceDataSource);
  }
}
