/*
 * Supplies DataSourceMigrator by fetching MyRoomDatabase and PreferenceDataSource from two
 * providers and passing both to DataSourceModule. Each get() resolves the providers again and
 * creates a new DataSourceMigratorImpl; the static method rejects a null result.
 */
package jwa.or.jp.valnoria.data.di;

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource;
import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.data.db.room.migrate.DataSourceMigrator;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataSourceModule_ProvideDataSourceMigratorFactory implements Provider<DataSourceMigrator> {
  private final Provider<MyRoomDatabase> dbProvider;

  private final Provider<PreferenceDataSource> preferenceDataSourceProvider;

  private DataSourceModule_ProvideDataSourceMigratorFactory(Provider<MyRoomDatabase> dbProvider,
      Provider<PreferenceDataSource> preferenceDataSourceProvider) {
    this.dbProvider = dbProvider;
    // Both providers are stored unresolved, so neither the database nor the preference source is
    // created until get() runs.
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  @Override
  public DataSourceMigrator get() {
    // Arguments keep the module order, database first and preference source second.
    return provideDataSourceMigrator(dbProvider.get(), preferenceDataSourceProvider.get());
  }

  public static DataSourceModule_ProvideDataSourceMigratorFactory create(
      Provider<MyRoomDatabase> dbProvider,
      Provider<PreferenceDataSource> preferenceDataSourceProvider) {
    // The only path to an instance, since the constructor is private.
    return new DataSourceModule_ProvideDataSourceMigratorFactory(dbProvider, preferenceDataSourceProvider);
  }

  public static DataSourceMigrator provideDataSourceMigrator(MyRoomDatabase db,
      PreferenceDataSource preferenceDataSource) {
    // Throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideDataSourceMigrator(db, preferenceDataSource));
  }
}
