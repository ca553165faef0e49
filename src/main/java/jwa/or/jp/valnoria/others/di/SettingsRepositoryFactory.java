/*
 * Supplies InformationVersionDataSource for injection by passing the MyRoomDatabase from its
 * provider to AppProvidersModule's provideInformationVersionDataSource.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;

import jwa.or.jp.valnoria.others.infra.datasource.InformationVersionDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsRepositoryFactory implements Factory<InformationVersionDataSource> {
  /**
   * Provider of the database, read only when get runs.
   */
  private Provider<MyRoomDatabase> databaseProvider;

  public SettingsRepositoryFactory(Provider<MyRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InformationVersionDataSource get() {
    // Each request resolves the database anew and calls the module method, keeping nothing between
    // calls.
    return provideSettingsRepository(databaseProvider.get());
  }

  public static InformationVersionDataSource provideSettingsRepository(MyRoomDatabase database) {
    // Null results fail fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideInformationVersionDataSource(database));
  }
}
