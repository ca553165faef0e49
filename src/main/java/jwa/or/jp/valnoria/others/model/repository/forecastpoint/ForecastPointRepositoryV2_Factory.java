/*
 * Supplies ForecastPointRepositoryV2 instances for Dagger by pulling a ForecastPointDaoV2 and a
 * UsefulInformationRepository from two stored providers. Both providers are only called inside
 * get(), once each per call. Their results go straight to newInstance, which calls the repository
 * constructor. The two create overloads differ only in whether the providers must first be
 * converted from javax.inject into Dagger's Provider type. The DAO always comes first and the
 * information repository second, in the constructor, create and newInstance alike.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointDaoV2;
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForecastPointRepositoryV2_Factory implements Factory<ForecastPointRepositoryV2> {
  private final Provider<ForecastPointDaoV2> forecastPointDaoProvider;

  private final Provider<UsefulInformationRepository> usefulInformationRepositoryProvider;

  public ForecastPointRepositoryV2_Factory(Provider<ForecastPointDaoV2> forecastPointDaoProvider,
      Provider<UsefulInformationRepository> usefulInformationRepositoryProvider) {
    this.forecastPointDaoProvider = forecastPointDaoProvider;
    this.usefulInformationRepositoryProvider = usefulInformationRepositoryProvider;
  }

  @Override
  public ForecastPointRepositoryV2 get() {
    // Java evaluates arguments left to right, so the DAO provider is queried before the
    // information repository provider. Nothing is cached here, so every get() fetches from both
    // providers again.
    return newInstance(forecastPointDaoProvider.get(), usefulInformationRepositoryProvider.get());
  }

  public static ForecastPointRepositoryV2_Factory create(
      javax.inject.Provider<ForecastPointDaoV2> forecastPointDaoProvider,
      javax.inject.Provider<UsefulInformationRepository> usefulInformationRepositoryProvider) {
    // Each javax.inject.Provider is wrapped separately by Providers.asDaggerProvider before the
    // factory is built.
    return new ForecastPointRepositoryV2_Factory(Providers.asDaggerProvider(forecastPointDaoProvider), Providers.asDaggerProvider(usefulInformationRepositoryProvider));
  }

  public static ForecastPointRepositoryV2_Factory create(
      Provider<ForecastPointDaoV2> forecastPointDaoProvider,
      Provider<UsefulInformationRepository> usefulInformationRepositoryProvider) {
    return new ForecastPointRepositoryV2_Factory(forecastPointDaoProvider, usefulInformationRepositoryProvider);
  }

  public static ForecastPointRepositoryV2 newInstance(ForecastPointDaoV2 forecastPointDao,
      UsefulInformationRepository usefulInformationRepository) {
    return new ForecastPointRepositoryV2(forecastPointDao, usefulInformationRepository);
  }
}
