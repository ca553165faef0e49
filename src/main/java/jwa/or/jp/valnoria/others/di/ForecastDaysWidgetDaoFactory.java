/*
 * Supplies ForecastDaysWidgetDao for injection, letting DatabaseModule's
 * provideForecastDaysWidgetDao derive it from the MyRoomDatabase supplied by the provider.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForecastDaysWidgetDaoFactory implements Factory<ForecastDaysWidgetDao> {
  /**
   * Resolved lazily: the database is requested from this provider only inside get.
   */
  private Provider<MyRoomDatabase> databaseProvider;

  public ForecastDaysWidgetDaoFactory(Provider<MyRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ForecastDaysWidgetDao get() {
    // One database lookup and one module call per request, with no instance stored here.
    return provideForecastDaysWidgetDao(databaseProvider.get());
  }

  public static ForecastDaysWidgetDao provideForecastDaysWidgetDao(MyRoomDatabase database) {
    // The null check throws a NullPointerException if DAO retrieval yields null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideForecastDaysWidgetDao(database));
  }
}
