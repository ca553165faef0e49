/*
 * Supplies ForecastDaysWidgetRepositoryImpl instances to Dagger. create wraps two providers, and
 * each get call pulls one AppWidgetDao and one ForecastDaysWidgetDao from them and passes both to
 * newInstance, which calls the constructor. newInstance can also be called directly when both DAOs
 * are at hand.
 */
package jwa.or.jp.valnoria.data.repository.widget;

import jwa.or.jp.valnoria.data.db.room.widget.AppWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.forecast.ForecastDaysWidgetDao;

import dagger.internal.Provider;

public final class ForecastDaysWidgetRepositoryImpl_Factory implements Provider {
  private final Provider appWidgetDaoProvider;

  private final Provider forecastWidgetDaoProvider;

  private ForecastDaysWidgetRepositoryImpl_Factory(Provider appWidgetDaoProvider,
      Provider forecastWidgetDaoProvider) {
    this.appWidgetDaoProvider = appWidgetDaoProvider;
    this.forecastWidgetDaoProvider = forecastWidgetDaoProvider;
  }

  public static ForecastDaysWidgetRepositoryImpl_Factory create(Provider appWidgetDaoProvider,
      Provider forecastWidgetDaoProvider) {
    return new ForecastDaysWidgetRepositoryImpl_Factory(appWidgetDaoProvider, forecastWidgetDaoProvider);
  }

  public static ForecastDaysWidgetRepositoryImpl newInstance(AppWidgetDao appWidgetDao,
      ForecastDaysWidgetDao forecastWidgetDao) {
    return new ForecastDaysWidgetRepositoryImpl(appWidgetDao, forecastWidgetDao);
  }

  @Override
  public ForecastDaysWidgetRepositoryImpl get() {
    // The providers are untyped, so a provider bound to the wrong type fails here with a
    // ClassCastException rather than at compile time.
    return newInstance((AppWidgetDao) appWidgetDaoProvider.get(), (ForecastDaysWidgetDao) forecastWidgetDaoProvider.get());
  }
}
