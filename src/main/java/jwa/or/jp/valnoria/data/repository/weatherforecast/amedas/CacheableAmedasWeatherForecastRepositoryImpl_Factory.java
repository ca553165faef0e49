/*
 * Creates CacheableAmedasWeatherForecastRepositoryImpl instances around another
 * AmedasWeatherForecastRepository taken from a provider. get resolves that repository on every
 * call, casts it to the interface type and passes it to newInstance. Which implementation gets
 * wrapped depends only on what the provider returns.
 */
package jwa.or.jp.valnoria.data.repository.weatherforecast.amedas;

import unnamed.AmedasWeatherForecastRepository;
import dagger.internal.InstanceFactory;

public final class CacheableAmedasWeatherForecastRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider amedasWeatherForecastRepositoryProvider;

  private CacheableAmedasWeatherForecastRepositoryImpl_Factory(
      InstanceProvider amedasWeatherForecastRepositoryProvider) {
    this.amedasWeatherForecastRepositoryProvider = amedasWeatherForecastRepositoryProvider;
  }

  @Override
  public CacheableAmedasWeatherForecastRepositoryImpl get() {
    // The cast targets the interface, so any implementation the provider yields is accepted; a
    // value that is not an AmedasWeatherForecastRepository throws ClassCastException.
    return newInstance((AmedasWeatherForecastRepository) amedasWeatherForecastRepositoryProvider.get());
  }

  public static CacheableAmedasWeatherForecastRepositoryImpl_Factory create(
      InstanceProvider amedasWeatherForecastRepositoryProvider) {
    return new CacheableAmedasWeatherForecastRepositoryImpl_Factory(amedasWeatherForecastRepositoryProvider);
  }

  public static CacheableAmedasWeatherForecastRepositoryImpl newInstance(
      AmedasWeatherForecastRepository amedasWeatherForecastRepository) {
    return new CacheableAmedasWeatherForecastRepositoryImpl(amedasWeatherForecastRepository);
  }
}
