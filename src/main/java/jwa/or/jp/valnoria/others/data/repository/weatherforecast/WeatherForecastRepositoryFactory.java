/*
 * Supplies AmedasDetailWeatherForecastRepositoryImpl for injection from two inputs, an
 * ImageUrlDataSource and a TenkijpLivedDataApi, each resolved from its own provider at the moment
 * get is called.
 */
package jwa.or.jp.valnoria.others.data.repository.weatherforecast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.TenkijpLivedDataApi;

import jwa.or.jp.valnoria.others.infra.datasource.ImageUrlDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherForecastRepositoryFactory implements Factory<AmedasDetailWeatherForecastRepositoryImpl> {
  /**
   * Source of the ImageUrlDataSource passed as the repository's first constructor argument.
   */
  private Provider<ImageUrlDataSource> weatherDataSourceProvider;

  private Provider<TenkijpLivedDataApi> apiProvider;

  public WeatherForecastRepositoryFactory(
      Provider<ImageUrlDataSource> weatherDataSourceProvider,
      Provider<TenkijpLivedDataApi> apiProvider) {
    this.weatherDataSourceProvider = weatherDataSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmedasDetailWeatherForecastRepositoryImpl get() {
    // Resolves the data source before the api and builds a new repository per call.
    return newInstance(weatherDataSourceProvider.get(), apiProvider.get());
  }

  /**
   * Parameter order mirrors the constructor; because the two types differ, a swapped order would
   * not compile.
   */
  public static AmedasDetailWeatherForecastRepositoryImpl newInstance(
      ImageUrlDataSource weatherDataSource, TenkijpLivedDataApi api) {
    return new AmedasDetailWeatherForecastRepositoryImpl(weatherDataSource, api);
  }
}
