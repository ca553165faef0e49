/*
 * Supplies a ForecastDaysWidgetDao on demand: get() pulls a database from the wrapped dbProvider,
 * casts it to MyRoomDatabase and passes it to DatabaseModule.INSTANCE, which builds the DAO;
 * NullChecks then checks the result before it is returned.
 */
package jwa.or.jp.valnoria.data.di;

import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.data.db.room.widget.forecast.ForecastDaysWidgetDao;
import unnamed.DependencyProvider;
import unnamed.NullChecks;

/**
 * A factory for {@link jwa.or.jp.valnoria.data.db.room.widget.forecast.ForecastDaysWidgetDao}.
 */
public final class DatabaseModule_ProvideForecastDaysWidgetDaoFactory implements DependencyProvider {
  private final DependencyProvider dbProvider;

  private DatabaseModule_ProvideForecastDaysWidgetDaoFactory(
      DependencyProvider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ForecastDaysWidgetDao get() {
    // The cast throws ClassCastException if dbProvider yields anything but a MyRoomDatabase, and
    // dbProvider.get() is called again on every get().
    return provideForecastDaysWidgetDao((MyRoomDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideForecastDaysWidgetDaoFactory create(
      DependencyProvider dbProvider) {
    return new DatabaseModule_ProvideForecastDaysWidgetDaoFactory(dbProvider);
  }

  /**
   * Static, so code that already holds a database can get the DAO without building a factory.
   */
  public static ForecastDaysWidgetDao provideForecastDaysWidgetDao(MyRoomDatabase db) {
    ForecastDaysWidgetDao dao = DatabaseModule.INSTANCE.provideForecastDaysWidgetDao(db);
    NullChecks.checkNotNull(dao);
    return dao;
  }
}
