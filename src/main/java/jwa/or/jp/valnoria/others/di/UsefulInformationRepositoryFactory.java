/*
 * Supplies UsefulInformationRepository for injection from two inputs, the Application and the
 * MyRoomDatabase, passed to RepositoryModule's provideUsefulInformationRepository.
 * ForecastPointRepositoryFactory takes this repository as an input, so it is resolved whenever
 * that factory builds a ForecastPointRepositoryV2.
 */
package jwa.or.jp.valnoria.others.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UsefulInformationRepositoryFactory implements Factory<UsefulInformationRepository> {
  /**
   * Application provider, resolved before the database on each get.
   */
  private Provider<Application> applicationProvider;

  private Provider<MyRoomDatabase> databaseProvider;

  public UsefulInformationRepositoryFactory(Provider<Application> applicationProvider,
      Provider<MyRoomDatabase> databaseProvider) {
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UsefulInformationRepository get() {
    // Two lookups and one module call per request; no instance is kept here.
    return provideUsefulInformationRepository(applicationProvider.get(), databaseProvider.get());
  }

  public static UsefulInformationRepository provideUsefulInformationRepository(
      Application application, MyRoomDatabase database) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUsefulInformationRepository(application, database));
  }
}
