/*
 * Supplies DeleteExceededForecastPointUseCase for Dagger. Its single stored provider yields a
 * ForecastPointRepository on each get call, and newInstance passes that repository to the use case
 * constructor.
 */
package jwa.or.jp.valnoria.data.usecase.settings.point;

import unnamed.ForecastPointRepository;
import dagger.internal.Provider;

public final class DeleteExceededForecastPointUseCase_Factory implements Provider {
  private final Provider forecastPointRepositoryProvider;

  private DeleteExceededForecastPointUseCase_Factory(
      Provider forecastPointRepositoryProvider) {
    this.forecastPointRepositoryProvider = forecastPointRepositoryProvider;
  }

  public static DeleteExceededForecastPointUseCase_Factory create(
      Provider forecastPointRepositoryProvider) {
    return new DeleteExceededForecastPointUseCase_Factory(forecastPointRepositoryProvider);
  }

  public static DeleteExceededForecastPointUseCase newInstance(
      ForecastPointRepository forecastPointRepository) {
    return new DeleteExceededForecastPointUseCase(forecastPointRepository);
  }

  @Override
  public DeleteExceededForecastPointUseCase get() {
    // A new use case is built on every call, because this factory keeps no instance of its own.
    return newInstance((ForecastPointRepository) forecastPointRepositoryProvider.get());
  }
}
