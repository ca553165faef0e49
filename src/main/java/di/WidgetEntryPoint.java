/*
 * Hilt entry point in the singleton component that lets code outside Hilt injection, such as the
 * widgets, fetch seven repositories and one use case. Such an interface is read with
 * EntryPoints.get on an application-level context. Each accessor returns whatever the component's
 * binding for that type provides.
 */
package di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepository;
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepository;
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepository;
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository;
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository;
import jwa.or.jp.valnoria.others.model.repository.widget.ForecastDaysWidgetRepository;
import jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepository;
import jwa.or.jp.valnoria.others.model.usecase.widget.CheckWidgetAvailabilityUseCase;

/**
 * What the widgets take from the application component (DaggerAppComponent serves each member).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface WidgetEntryPoint {
    /**
     * Each return type needs a binding in the singleton component; without one, Dagger fails the
     * build with a missing-binding error.
     */
    WidgetConfigRepository widgetConfigRepository();

    ForecastDaysWidgetRepository forecastDaysWidgetRepository();

    DetailLocationDataRepository detailLocationDataRepository();

    DaysReadingDataRepository daysReadingDataRepository();

    PointWeatherForecastPackageRepository pointWeatherForecastPackageRepository();

    AmedasLiveSummaryRepository amedasLiveSummaryRepository();

    CheckWidgetAvailabilityUseCase checkWidgetAvailabilityUseCase();

    LocationRepository locationRepository();
}
