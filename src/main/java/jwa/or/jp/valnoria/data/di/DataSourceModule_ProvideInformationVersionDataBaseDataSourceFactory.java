/*
 * Supplies InformationVersionDataBaseDataSource by fetching MyRoomDatabase from its provider and
 * passing it to DataSourceModule, which wraps the database's integer cache DAO.
 */
package jwa.or.jp.valnoria.data.di;

import jwa.or.jp.valnoria.data.datasource.InformationVersionDataBaseDataSource;
import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataSourceModule_ProvideInformationVersionDataBaseDataSourceFactory implements Provider<InformationVersionDataBaseDataSource> {
  private final Provider<MyRoomDatabase> dbProvider;

  private DataSourceModule_ProvideInformationVersionDataBaseDataSourceFactory(
      Provider<MyRoomDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InformationVersionDataBaseDataSource get() {
    // Each call resolves the database provider and gets a newly built data source from the module.
    return provideInformationVersionDataBaseDataSource(dbProvider.get());
  }

  public static DataSourceModule_ProvideInformationVersionDataBaseDataSourceFactory create(
      Provider<MyRoomDatabase> dbProvider) {
    return new DataSourceModule_ProvideInformationVersionDataBaseDataSourceFactory(dbProvider);
  }

  public static InformationVersionDataBaseDataSource provideInformationVersionDataBaseDataSource(
      MyRoomDatabase db) {
    // A null module result raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideInformationVersionDataBaseDataSource(db));
  }
}
