/*
 * Builds AmedasWeatherForecastRepositoryImpl from an AmedasLiveSummaryApi and an
 * ImageUrlDataSource, held as two providers. create stores them in that order. get resolves each
 * one and casts it before calling newInstance, and newInstance passes the pair straight to the
 * repository constructor.
 */
package jwa.or.jp.valnoria.data.repository.weatherforecast.amedas;

import jwa.or.jp.valnoria.data.api.each.AmedasLiveSummaryApi;
import jwa.or.jp.valnoria.data.datasource.local.db.ImageUrlDataSource;

import dagger.internal.InstanceFactory;

public final class AmedasWeatherForecastRepositoryImpl_Factory implements InstanceProvider {
  /**
   * Order matters here: create takes this provider first, so a caller that swaps the two arguments
   * would have the wrong object cast, and get would fail.
   */
  private final InstanceProvider amedasLiveSummaryApiProvider;

  private final InstanceProvider imageUrlDataSourceProvider;

  private AmedasWeatherForecastRepositoryImpl_Factory(
      InstanceProvider amedasLiveSummaryApiProvider,
      InstanceProvider imageUrlDataSourceProvider) {
    this.amedasLiveSummaryApiProvider = amedasLiveSummaryApiProvider;
    this.imageUrlDataSourceProvider = imageUrlDataSourceProvider;
  }

  @Override
  public AmedasWeatherForecastRepositoryImpl get() {
    // The API is resolved before the image source, left to right, and a fresh repository is
    // returned on each call; whether the underlying objects are shared is left to the providers.
    return newInstance((AmedasLiveSummaryApi) amedasLiveSummaryApiProvider.get(),
        (ImageUrlDataSource) imageUrlDataSourceProvider.get());
  }

  public static AmedasWeatherForecastRepositoryImpl_Factory create(
      InstanceProvider amedasLiveSummaryApiProvider,
      InstanceProvider imageUrlDataSourceProvider) {
    return new AmedasWeatherForecastRepositoryImpl_Factory(amedasLiveSummaryApiProvider, imageUrlDataSourceProvider);
  }

  public static AmedasWeatherForecastRepositoryImpl newInstance(
      AmedasLiveSummaryApi amedasLiveSummaryApi, ImageUrlDataSource imageUrlDataSource) {
    return new AmedasWeatherForecastRepositoryImpl(amedasLiveSummaryApi, imageUrlDataSource);
  }
}
