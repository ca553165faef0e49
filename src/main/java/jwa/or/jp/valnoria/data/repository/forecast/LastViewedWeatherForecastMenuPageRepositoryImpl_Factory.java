/*
 * Builds LastViewedWeatherForecastMenuPageRepositoryImpl objects for Dagger's dependency graph
 * from a PreferenceDataSource and a SettingsRepository. create only stores the two providers.
 * Nothing is resolved until get() asks each provider in constructor order and passes the results
 * to newInstance, which always constructs a new repository.
 */
package jwa.or.jp.valnoria.data.repository.forecast;

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource;

import dagger.internal.Provider;
import unnamed.SettingsRepository;

public final class LastViewedWeatherForecastMenuPageRepositoryImpl_Factory implements Provider {
  private final Provider<PreferenceDataSource> preferenceDataSourceProvider;

  /**
   * Named jsonProvider, but it yields the SettingsRepository that the repository receives as its
   * second argument.
   */
  private final Provider<SettingsRepository> jsonProvider;

  private LastViewedWeatherForecastMenuPageRepositoryImpl_Factory(
      Provider<PreferenceDataSource> preferenceDataSourceProvider,
      Provider<SettingsRepository> jsonProvider) {
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public LastViewedWeatherForecastMenuPageRepositoryImpl get() {
    // If the first provider throws, the second is never asked and no repository is built.
    return newInstance(preferenceDataSourceProvider.get(), jsonProvider.get());
  }

  public static LastViewedWeatherForecastMenuPageRepositoryImpl_Factory create(
      Provider<PreferenceDataSource> preferenceDataSourceProvider,
      Provider<SettingsRepository> jsonProvider) {
    return new LastViewedWeatherForecastMenuPageRepositoryImpl_Factory(preferenceDataSourceProvider, jsonProvider);
  }

  public static LastViewedWeatherForecastMenuPageRepositoryImpl newInstance(
      PreferenceDataSource prefeDataSource, SettingsRepository json) {
    return new LastViewedWeatherForecastMenuPageRepositoryImpl(prefeDataSource, json);
  }
}
