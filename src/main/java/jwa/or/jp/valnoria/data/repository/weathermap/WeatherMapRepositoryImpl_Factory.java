/*
 * Constructs WeatherMapRepositoryImpl from a ChartDataApi and an ImageUrlDataSource. create stores
 * the two providers in constructor order. get resolves the chart API first and the image source
 * second, casting each one, and newInstance passes them to the repository.
 */
package jwa.or.jp.valnoria.data.repository.weathermap;

import jwa.or.jp.valnoria.data.api.each.ChartDataApi;
import jwa.or.jp.valnoria.data.datasource.local.db.ImageUrlDataSource;

import dagger.internal.InstanceFactory;

public final class WeatherMapRepositoryImpl_Factory implements InstanceProvider {
  /**
   * This provider and the next are both typed InstanceProvider, so the compiler cannot catch them
   * being swapped in create; the mismatch only shows up as a ClassCastException in get.
   */
  private final InstanceProvider chartDataApiProvider;

  private final InstanceProvider imageUrlDataSourceProvider;

  private WeatherMapRepositoryImpl_Factory(InstanceProvider chartDataApiProvider,
      InstanceProvider imageUrlDataSourceProvider) {
    this.chartDataApiProvider = chartDataApiProvider;
    this.imageUrlDataSourceProvider = imageUrlDataSourceProvider;
  }

  @Override
  public WeatherMapRepositoryImpl get() {
    return newInstance((ChartDataApi) chartDataApiProvider.get(),
        (ImageUrlDataSource) imageUrlDataSourceProvider.get());
  }

  public static WeatherMapRepositoryImpl_Factory create(
      InstanceProvider chartDataApiProvider,
      InstanceProvider imageUrlDataSourceProvider) {
    return new WeatherMapRepositoryImpl_Factory(chartDataApiProvider, imageUrlDataSourceProvider);
  }

  public static WeatherMapRepositoryImpl newInstance(ChartDataApi chartDataApi,
      ImageUrlDataSource imageUrlDataSource) {
    return new WeatherMapRepositoryImpl(chartDataApi, imageUrlDataSource);
  }
}
