/*
 * Supplies ForecastPointRepositoryV2 for injection by handing the MyRoomDatabase and a
 * UsefulInformationRepository to RepositoryModule's provideForecastPointRepository.
 * UsefulInformationRepositoryFactory also builds that repository from the database, so resolving
 * this one reaches the database through both providers.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2;
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForecastPointRepositoryFactory implements Factory<ForecastPointRepositoryV2> {
  private Provider<MyRoomDatabase> databaseProvider;

  private Provider<UsefulInformationRepository> usefulInformationProvider;

  public ForecastPointRepositoryFactory(Provider<MyRoomDatabase> databaseProvider,
      Provider<UsefulInformationRepository> usefulInformationProvider) {
    this.databaseProvider = databaseProvider;
    this.usefulInformationProvider = usefulInformationProvider;
  }

  @Override
  public ForecastPointRepositoryV2 get() {
    // The database is resolved before the useful-information repository; both lookups repeat on
    // each call.
    return provideForecastPointRepository(databaseProvider.get(), usefulInformationProvider.get());
  }

  public static ForecastPointRepositoryV2 provideForecastPointRepository(MyRoomDatabase database,
      UsefulInformationRepository usefulInformation) {
    // A null result from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideForecastPointRepository(database, usefulInformation));
  }
}
