/*
 * Supplies BackgroundModeDataBaseDataSource by taking MyRoomDatabase from its provider and handing
 * it to DataSourceModule, which wraps the database's background-mode DAO.
 */
package jwa.or.jp.valnoria.data.di;

import jwa.or.jp.valnoria.data.datasource.local.db.BackgroundModeDataBaseDataSource;
import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataSourceModule_ProvideBackgroundModeDataBaseDataSourceFactory implements Provider<BackgroundModeDataBaseDataSource> {
  private final Provider<MyRoomDatabase> dbProvider;

  private DataSourceModule_ProvideBackgroundModeDataBaseDataSourceFactory(
      Provider<MyRoomDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BackgroundModeDataBaseDataSource get() {
    // The database is fetched from the provider on each get(), and the module builds a new data
    // source every time.
    return provideBackgroundModeDataBaseDataSource(dbProvider.get());
  }

  public static DataSourceModule_ProvideBackgroundModeDataBaseDataSourceFactory create(
      Provider<MyRoomDatabase> dbProvider) {
    return new DataSourceModule_ProvideBackgroundModeDataBaseDataSourceFactory(dbProvider);
  }

  public static BackgroundModeDataBaseDataSource provideBackgroundModeDataBaseDataSource(
      MyRoomDatabase db) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideBackgroundModeDataBaseDataSource(db));
  }
}
