/*
 * Supplies Dagger with WidgetConfigRepositoryImpl instances built from four DAOs: the app-widget
 * table plus the hourly temperature graph, article list and current weather widget tables.
 * Providers are stored at construction and only queried in get, which feeds the four results to
 * newInstance in a fixed order. The two create overloads differ only in what they accept.
 * javax.inject providers are adapted with Providers.asDaggerProvider, while Dagger's own providers
 * are kept as given.
 */
package jwa.or.jp.valnoria.others.model.repository.widget;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetDao;
import jwa.or.jp.valnoria.others.model.db.room.widget.article.ArticleListWidgetDao;
import jwa.or.jp.valnoria.others.model.db.room.widget.currentweather.CurrentWeatherInformationWidgetDao;
import jwa.or.jp.valnoria.others.model.db.room.widget.temperature.HourlyTemperatureGraphWidgetDao;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WidgetConfigRepositoryImpl_Factory implements Factory<WidgetConfigRepositoryImpl> {
  /**
   * Each provider field is read once per get call, and this factory caches no DAO.
   */
  private final Provider<AppWidgetDao> appWidgetDaoProvider;

  private final Provider<HourlyTemperatureGraphWidgetDao> hourlyTemperatureGraphWidgetDaoProvider;

  private final Provider<ArticleListWidgetDao> articleListWidgetDaoProvider;

  private final Provider<CurrentWeatherInformationWidgetDao> currentWeatherInformationWidgetDaoProvider;

  /**
   * Construction only stores references and resolves nothing, so a provider that fails affects
   * get, not the building of the factory.
   */
  public WidgetConfigRepositoryImpl_Factory(Provider<AppWidgetDao> appWidgetDaoProvider,
      Provider<HourlyTemperatureGraphWidgetDao> hourlyTemperatureGraphWidgetDaoProvider,
      Provider<ArticleListWidgetDao> articleListWidgetDaoProvider,
      Provider<CurrentWeatherInformationWidgetDao> currentWeatherInformationWidgetDaoProvider) {
    this.appWidgetDaoProvider = appWidgetDaoProvider;
    this.hourlyTemperatureGraphWidgetDaoProvider = hourlyTemperatureGraphWidgetDaoProvider;
    this.articleListWidgetDaoProvider = articleListWidgetDaoProvider;
    this.currentWeatherInformationWidgetDaoProvider = currentWeatherInformationWidgetDaoProvider;
  }

  @Override
  public WidgetConfigRepositoryImpl get() {
    // Providers are queried left to right. If one throws, the later ones are never asked and no
    // repository is built.
    return newInstance(appWidgetDaoProvider.get(), hourlyTemperatureGraphWidgetDaoProvider.get(), articleListWidgetDaoProvider.get(), currentWeatherInformationWidgetDaoProvider.get());
  }

  public static WidgetConfigRepositoryImpl_Factory create(
      javax.inject.Provider<AppWidgetDao> appWidgetDaoProvider,
      javax.inject.Provider<HourlyTemperatureGraphWidgetDao> hourlyTemperatureGraphWidgetDaoProvider,
      javax.inject.Provider<ArticleListWidgetDao> articleListWidgetDaoProvider,
      javax.inject.Provider<CurrentWeatherInformationWidgetDao> currentWeatherInformationWidgetDaoProvider) {
    // Wrapping each javax.inject provider lets callers holding that interface reuse the same
    // constructor as the Dagger-provider overload.
    return new WidgetConfigRepositoryImpl_Factory(Providers.asDaggerProvider(appWidgetDaoProvider), Providers.asDaggerProvider(hourlyTemperatureGraphWidgetDaoProvider), Providers.asDaggerProvider(articleListWidgetDaoProvider), Providers.asDaggerProvider(currentWeatherInformationWidgetDaoProvider));
  }

  public static WidgetConfigRepositoryImpl_Factory create(
      Provider<AppWidgetDao> appWidgetDaoProvider,
      Provider<HourlyTemperatureGraphWidgetDao> hourlyTemperatureGraphWidgetDaoProvider,
      Provider<ArticleListWidgetDao> articleListWidgetDaoProvider,
      Provider<CurrentWeatherInformationWidgetDao> currentWeatherInformationWidgetDaoProvider) {
    return new WidgetConfigRepositoryImpl_Factory(appWidgetDaoProvider, hourlyTemperatureGraphWidgetDaoProvider, articleListWidgetDaoProvider, currentWeatherInformationWidgetDaoProvider);
  }

  /**
   * Parameters are positional, and the order must stay aligned with the WidgetConfigRepositoryImpl
   * constructor.
   */
  public static WidgetConfigRepositoryImpl newInstance(AppWidgetDao appWidgetDao,
      HourlyTemperatureGraphWidgetDao hourlyTemperatureGraphWidgetDao,
      ArticleListWidgetDao articleListWidgetDao,
      CurrentWeatherInformationWidgetDao currentWeatherInformationWidgetDao) {
    return new WidgetConfigRepositoryImpl(appWidgetDao, hourlyTemperatureGraphWidgetDao, articleListWidgetDao, currentWeatherInformationWidgetDao);
  }
}
