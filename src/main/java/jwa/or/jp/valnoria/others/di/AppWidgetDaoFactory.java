/*
 * Supplies the AppWidgetDao for injection by asking DatabaseModule's provideAppWidgetDao to derive
 * it from the MyRoomDatabase given by the provider.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppWidgetDaoFactory implements Factory<AppWidgetDao> {
  private Provider<MyRoomDatabase> databaseProvider;

  public AppWidgetDaoFactory(Provider<MyRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppWidgetDao get() {
    // The database is resolved first on every call, and the DAO is then obtained from it.
    return provideAppWidgetDao(databaseProvider.get());
  }

  public static AppWidgetDao provideAppWidgetDao(MyRoomDatabase database) {
    // Null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppWidgetDao(database));
  }
}
