/*
 * Supplies AppWidgetDao by fetching MyRoomDatabase from its provider and asking DatabaseModule for
 * the database's app widget DAO, rejecting a null result.
 */
package jwa.or.jp.valnoria.data.di;

import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.data.db.room.widget.AppWidgetDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideAppWidgetDaoFactory implements Provider<AppWidgetDao> {
  private final Provider<MyRoomDatabase> dbProvider;

  private DatabaseModule_ProvideAppWidgetDaoFactory(Provider<MyRoomDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AppWidgetDao get() {
    // The database provider is resolved on every call, so the DAO comes from whatever database
    // instance that provider returns.
    return provideAppWidgetDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAppWidgetDaoFactory create(Provider<MyRoomDatabase> dbProvider) {
    return new DatabaseModule_ProvideAppWidgetDaoFactory(dbProvider);
  }

  public static AppWidgetDao provideAppWidgetDao(MyRoomDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the database returns a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppWidgetDao(db));
  }
}
