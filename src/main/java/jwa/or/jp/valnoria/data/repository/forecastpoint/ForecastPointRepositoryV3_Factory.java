/*
 * Assembles ForecastPointRepositoryV3 for Dagger injection from a ForecastPointDaoV3, a
 * UsefulInformationRepository and a SharedUsefulInformationStateRepository. create records the
 * three providers without touching them. get() later pulls one value from each, in the order DAO,
 * repository, shared state, and delegates construction to newInstance. If the
 * UsefulInformationRepository provider is backed by UsefulInformationRepository_Factory, one get()
 * here first builds that repository and its DAOs.
 */
package jwa.or.jp.valnoria.data.repository.forecastpoint;

import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDaoV3;
import jwa.or.jp.valnoria.data.repository.forecastpoint.indexes.UsefulInformationRepository;

import dagger.internal.Provider;
import unnamed.SharedUsefulInformationStateRepository;

public final class ForecastPointRepositoryV3_Factory implements Provider {
  private final Provider<ForecastPointDaoV3> forecastPointDaoProvider;

  private final Provider<UsefulInformationRepository> usefulInformationRepositoryProvider;

  private final Provider<SharedUsefulInformationStateRepository> sharedUsefulInformationStateRepositoryProvider;

  private ForecastPointRepositoryV3_Factory(Provider<ForecastPointDaoV3> forecastPointDaoProvider,
      Provider<UsefulInformationRepository> usefulInformationRepositoryProvider,
      Provider<SharedUsefulInformationStateRepository> sharedUsefulInformationStateRepositoryProvider) {
    this.forecastPointDaoProvider = forecastPointDaoProvider;
    this.usefulInformationRepositoryProvider = usefulInformationRepositoryProvider;
    this.sharedUsefulInformationStateRepositoryProvider = sharedUsefulInformationStateRepositoryProvider;
  }

  @Override
  public ForecastPointRepositoryV3 get() {
    // Providers are evaluated left to right, and an exception from any of them ends the chain
    // before ForecastPointRepositoryV3 is created.
    return newInstance(forecastPointDaoProvider.get(), usefulInformationRepositoryProvider.get(), sharedUsefulInformationStateRepositoryProvider.get());
  }

  public static ForecastPointRepositoryV3_Factory create(
      Provider<ForecastPointDaoV3> forecastPointDaoProvider,
      Provider<UsefulInformationRepository> usefulInformationRepositoryProvider,
      Provider<SharedUsefulInformationStateRepository> sharedUsefulInformationStateRepositoryProvider) {
    return new ForecastPointRepositoryV3_Factory(forecastPointDaoProvider, usefulInformationRepositoryProvider, sharedUsefulInformationStateRepositoryProvider);
  }

  /**
   * The third parameter, shared, receives the SharedUsefulInformationStateRepository and is passed
   * straight through as the last constructor argument.
   */
  public static ForecastPointRepositoryV3 newInstance(ForecastPointDaoV3 forecastPointDao,
      UsefulInformationRepository usefulInformationRepository,
      SharedUsefulInformationStateRepository shared) {
    return new ForecastPointRepositoryV3(forecastPointDao, usefulInformationRepository, shared);
  }
}
