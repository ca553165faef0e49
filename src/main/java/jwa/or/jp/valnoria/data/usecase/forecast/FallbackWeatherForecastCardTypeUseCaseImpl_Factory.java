/*
 * Builds FallbackWeatherForecastCardTypeUseCaseImpl for Dagger from two providers, one for
 * ForecastPointRepository and one for WeatherForecastCardTypeRepository. Each get call resolves
 * both and passes them to newInstance, which calls the constructor with the point repository
 * first.
 */
package jwa.or.jp.valnoria.data.usecase.forecast;

import unnamed.ForecastPointRepository;
import dagger.internal.Provider;
import unnamed.WeatherForecastCardTypeRepository;

public final class FallbackWeatherForecastCardTypeUseCaseImpl_Factory implements Provider {
  private final Provider forecastPointRepositoryProvider;

  private final Provider weatherForecastCardTypeRepositoryProvider;

  private FallbackWeatherForecastCardTypeUseCaseImpl_Factory(
      Provider forecastPointRepositoryProvider,
      Provider weatherForecastCardTypeRepositoryProvider) {
    this.forecastPointRepositoryProvider = forecastPointRepositoryProvider;
    this.weatherForecastCardTypeRepositoryProvider = weatherForecastCardTypeRepositoryProvider;
  }

  public static FallbackWeatherForecastCardTypeUseCaseImpl_Factory create(
      Provider forecastPointRepositoryProvider,
      Provider weatherForecastCardTypeRepositoryProvider) {
    // Both providers share the raw Provider type, so the compiler cannot catch them being passed
    // in swapped order.
    return new FallbackWeatherForecastCardTypeUseCaseImpl_Factory(forecastPointRepositoryProvider, weatherForecastCardTypeRepositoryProvider);
  }

  public static FallbackWeatherForecastCardTypeUseCaseImpl newInstance(
      ForecastPointRepository forecastPointRepository,
      WeatherForecastCardTypeRepository weatherForecastCardTypeRepository) {
    return new FallbackWeatherForecastCardTypeUseCaseImpl(forecastPointRepository, weatherForecastCardTypeRepository);
  }

  @Override
  public FallbackWeatherForecastCardTypeUseCaseImpl get() {
    // The point repository is fetched before the card-type repository, and a provider of the wrong
    // type fails here as a ClassCastException.
    return newInstance((ForecastPointRepository) forecastPointRepositoryProvider.get(), (WeatherForecastCardTypeRepository) weatherForecastCardTypeRepositoryProvider.get());
  }
}
