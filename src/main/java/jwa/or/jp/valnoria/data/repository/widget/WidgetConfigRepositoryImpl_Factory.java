/*
 * Builds WidgetConfigRepositoryImpl for Dagger from six DAO providers: the shared widget DAO plus
 * one DAO per widget kind (hourly temperature graph, article list, current weather information,
 * six-hour air pressure and forecast days). create stores the providers, and get resolves each one
 * to its DAO and hands all six to newInstance, which passes them to the constructor in the same
 * fixed order.
 */
package jwa.or.jp.valnoria.data.repository.widget;

import jwa.or.jp.valnoria.data.db.room.widget.AppWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.airpressure.SixHoursAirPressureWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.article.ArticleListWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.currentweather.CurrentWeatherInformationWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.forecast.ForecastDaysWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.temperature.HourlyTemperatureGraphWidgetDao;

import dagger.internal.Provider;

public final class WidgetConfigRepositoryImpl_Factory implements Provider {
  /**
   * All six fields hold raw Provider values, so nothing but the casts in get ties each one to its
   * DAO type.
   */
  private final Provider appWidgetDaoProvider;

  private final Provider hourlyTemperatureGraphWidgetDaoProvider;

  private final Provider articleListWidgetDaoProvider;

  private final Provider currentWeatherInformationWidgetDaoProvider;

  private final Provider sixHoursAirPressureWidgetDaoProvider;

  private final Provider forecastDaysWidgetDaoProvider;

  /**
   * The constructor is private, so create is the only way in, and it must receive the providers in
   * exactly this parameter order.
   */
  private WidgetConfigRepositoryImpl_Factory(Provider appWidgetDaoProvider,
      Provider hourlyTemperatureGraphWidgetDaoProvider, Provider articleListWidgetDaoProvider,
      Provider currentWeatherInformationWidgetDaoProvider,
      Provider sixHoursAirPressureWidgetDaoProvider, Provider forecastDaysWidgetDaoProvider) {
    this.appWidgetDaoProvider = appWidgetDaoProvider;
    this.hourlyTemperatureGraphWidgetDaoProvider = hourlyTemperatureGraphWidgetDaoProvider;
    this.articleListWidgetDaoProvider = articleListWidgetDaoProvider;
    this.currentWeatherInformationWidgetDaoProvider = currentWeatherInformationWidgetDaoProvider;
    this.sixHoursAirPressureWidgetDaoProvider = sixHoursAirPressureWidgetDaoProvider;
    this.forecastDaysWidgetDaoProvider = forecastDaysWidgetDaoProvider;
  }

  public static WidgetConfigRepositoryImpl_Factory create(Provider appWidgetDaoProvider,
      Provider hourlyTemperatureGraphWidgetDaoProvider, Provider articleListWidgetDaoProvider,
      Provider currentWeatherInformationWidgetDaoProvider,
      Provider sixHoursAirPressureWidgetDaoProvider, Provider forecastDaysWidgetDaoProvider) {
    // Every parameter is a raw Provider, so two providers passed in swapped positions still
    // compile and only show up as a failed cast when get runs.
    return new WidgetConfigRepositoryImpl_Factory(appWidgetDaoProvider, hourlyTemperatureGraphWidgetDaoProvider, articleListWidgetDaoProvider, currentWeatherInformationWidgetDaoProvider, sixHoursAirPressureWidgetDaoProvider, forecastDaysWidgetDaoProvider);
  }

  public static WidgetConfigRepositoryImpl newInstance(AppWidgetDao appWidgetDao,
      HourlyTemperatureGraphWidgetDao hourlyTemperatureGraphWidgetDao,
      ArticleListWidgetDao articleListWidgetDao,
      CurrentWeatherInformationWidgetDao currentWeatherInformationWidgetDao,
      SixHoursAirPressureWidgetDao sixHoursAirPressureWidgetDao,
      ForecastDaysWidgetDao forecastDaysWidgetDao) {
    return new WidgetConfigRepositoryImpl(appWidgetDao, hourlyTemperatureGraphWidgetDao, articleListWidgetDao, currentWeatherInformationWidgetDao, sixHoursAirPressureWidgetDao, forecastDaysWidgetDao);
  }

  @Override
  public WidgetConfigRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the DAOs are fetched in constructor order.
    // Each call to get builds a new repository, and a provider of the wrong type surfaces here as
    // a ClassCastException.
    return newInstance((AppWidgetDao) appWidgetDaoProvider.get(), (HourlyTemperatureGraphWidgetDao) hourlyTemperatureGraphWidgetDaoProvider.get(), (ArticleListWidgetDao) articleListWidgetDaoProvider.get(), (CurrentWeatherInformationWidgetDao) currentWeatherInformationWidgetDaoProvider.get(), (SixHoursAirPressureWidgetDao) sixHoursAirPressureWidgetDaoProvider.get(), (ForecastDaysWidgetDao) forecastDaysWidgetDaoProvider.get());
  }
}
