/*
 * Builds a ForecastDaysWidgetRepository for Dagger from two DAO providers. get resolves one
 * AppWidgetDao and one ForecastDaysWidgetDao and hands them, in that order, to newInstance, which
 * calls the repository constructor. The create overloads only wrap or pass on the providers, so no
 * DAO is resolved until get runs.
 */
package jwa.or.jp.valnoria.others.model.repository.widget;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetDao;
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetDao;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForecastDaysWidgetRepository_Factory implements Factory<ForecastDaysWidgetRepository> {
  /**
   * Stored but not resolved at construction. Each get call asks it again, so whether the same DAO
   * comes back depends on how the provider itself is scoped.
   */
  private final Provider<AppWidgetDao> appWidgetDaoProvider;

  private final Provider<ForecastDaysWidgetDao> forecastWidgetDaoProvider;

  public ForecastDaysWidgetRepository_Factory(Provider<AppWidgetDao> appWidgetDaoProvider,
      Provider<ForecastDaysWidgetDao> forecastWidgetDaoProvider) {
    this.appWidgetDaoProvider = appWidgetDaoProvider;
    this.forecastWidgetDaoProvider = forecastWidgetDaoProvider;
  }

  @Override
  public ForecastDaysWidgetRepository get() {
    // Argument order must match the repository constructor: the app-widget DAO first, the forecast
    // DAO second.
    return newInstance(appWidgetDaoProvider.get(), forecastWidgetDaoProvider.get());
  }

  public static ForecastDaysWidgetRepository_Factory create(
      javax.inject.Provider<AppWidgetDao> appWidgetDaoProvider,
      javax.inject.Provider<ForecastDaysWidgetDao> forecastWidgetDaoProvider) {
    return new ForecastDaysWidgetRepository_Factory(Providers.asDaggerProvider(appWidgetDaoProvider), Providers.asDaggerProvider(forecastWidgetDaoProvider));
  }

  public static ForecastDaysWidgetRepository_Factory create(
      Provider<AppWidgetDao> appWidgetDaoProvider, Provider<ForecastDaysWidgetDao> forecastWidgetDaoProvider) {
    return new ForecastDaysWidgetRepository_Factory(appWidgetDaoProvider, forecastWidgetDaoProvider);
  }

  public static ForecastDaysWidgetRepository newInstance(AppWidgetDao appWidgetDao,
      ForecastDaysWidgetDao forecastWidgetDao) {
    return new ForecastDaysWidgetRepository(appWidgetDao, forecastWidgetDao);
  }
}
