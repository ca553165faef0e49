/*
 * Supplies CacheablePointWeatherForecastPackageRepositoryImpl objects that take a
 * PointWeatherForecastPackageRepository as their only constructor argument. A factory is made
 * through create from one provider. get pulls the inner repository, casts it to the interface and
 * passes it to newInstance. newInstance lets code that already holds the inner repository skip the
 * provider step.
 */
package jwa.or.jp.valnoria.data.repository.weatherforecast.weatherforecastpackage;

import dagger.internal.InstanceFactory;
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository;

public final class CacheablePointWeatherForecastPackageRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider pointWeatherForecastPackageRepositoryProvider;

  private CacheablePointWeatherForecastPackageRepositoryImpl_Factory(
      InstanceProvider pointWeatherForecastPackageRepositoryProvider) {
    this.pointWeatherForecastPackageRepositoryProvider = pointWeatherForecastPackageRepositoryProvider;
  }

  @Override
  public CacheablePointWeatherForecastPackageRepositoryImpl get() {
    // Because the provider is queried on each get, two calls may wrap the same inner repository or
    // different ones, depending on how that provider behaves.
    return newInstance((PointWeatherForecastPackageRepository) pointWeatherForecastPackageRepositoryProvider.get());
  }

  public static CacheablePointWeatherForecastPackageRepositoryImpl_Factory create(
      InstanceProvider pointWeatherForecastPackageRepositoryProvider) {
    return new CacheablePointWeatherForecastPackageRepositoryImpl_Factory(pointWeatherForecastPackageRepositoryProvider);
  }

  public static CacheablePointWeatherForecastPackageRepositoryImpl newInstance(
      PointWeatherForecastPackageRepository pointWeatherForecastPackageRepository) {
    return new CacheablePointWeatherForecastPackageRepositoryImpl(pointWeatherForecastPackageRepository);
  }
}
