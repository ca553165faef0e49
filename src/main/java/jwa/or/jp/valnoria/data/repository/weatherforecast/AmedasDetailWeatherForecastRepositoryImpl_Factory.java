/*
 * Builds AmedasDetailWeatherForecastRepositoryImpl objects from two dependency providers, one for
 * an ImageUrlDataSource and one for a TenkijpLivedDataApi. Callers get a factory through create,
 * which stores both providers. A call to get then pulls one value from each provider, casts it to
 * the expected type and hands both to newInstance. newInstance can also be called directly when
 * both dependencies are already at hand.
 */
package jwa.or.jp.valnoria.data.repository.weatherforecast;

import jwa.or.jp.valnoria.data.api.each.TenkijpLivedDataApi;
import jwa.or.jp.valnoria.data.datasource.local.db.ImageUrlDataSource;

import dagger.internal.InstanceFactory;

public final class AmedasDetailWeatherForecastRepositoryImpl_Factory implements InstanceProvider {
  /**
   * Supplies the ImageUrlDataSource; get casts whatever this returns, so a provider that yields
   * another type fails with ClassCastException when get runs, not when create runs.
   */
  private final InstanceProvider imageUrlDataSourceProvider;

  private final InstanceProvider tenkijpLivedDataApiProvider;

  private AmedasDetailWeatherForecastRepositoryImpl_Factory(
      InstanceProvider imageUrlDataSourceProvider,
      InstanceProvider tenkijpLivedDataApiProvider) {
    this.imageUrlDataSourceProvider = imageUrlDataSourceProvider;
    this.tenkijpLivedDataApiProvider = tenkijpLivedDataApiProvider;
  }

  @Override
  public AmedasDetailWeatherForecastRepositoryImpl get() {
    // Each call asks both providers again and constructs a fresh repository; whether the
    // dependencies themselves are shared is up to the providers. The image source is fetched
    // before the API because Java evaluates arguments left to right, which matches the
    // constructor's argument order.
    return newInstance((ImageUrlDataSource) imageUrlDataSourceProvider.get(),
        (TenkijpLivedDataApi) tenkijpLivedDataApiProvider.get());
  }

  public static AmedasDetailWeatherForecastRepositoryImpl_Factory create(
      InstanceProvider imageUrlDataSourceProvider,
      InstanceProvider tenkijpLivedDataApiProvider) {
    return new AmedasDetailWeatherForecastRepositoryImpl_Factory(imageUrlDataSourceProvider, tenkijpLivedDataApiProvider);
  }

  public static AmedasDetailWeatherForecastRepositoryImpl newInstance(ImageUrlDataSource imageUrlDataSource,
      TenkijpLivedDataApi tenkijpLivedDataApi) {
    return new AmedasDetailWeatherForecastRepositoryImpl(imageUrlDataSource, tenkijpLivedDataApi);
  }
}
