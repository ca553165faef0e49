/*
 * Saves a days-forecast widget as two rows: a general app-widget row tagged WEATHER_FORECAST_DAYS
 * and the row built by toEntity.
 */
package jwa.or.jp.valnoria.data.repository.widget

import jwa.or.jp.valnoria.data.db.room.widget.AppWidgetDao
import jwa.or.jp.valnoria.data.db.room.widget.AppWidgetEntity
import jwa.or.jp.valnoria.data.db.room.widget.WidgetType
import jwa.or.jp.valnoria.data.db.room.widget.forecast.ForecastDaysWidgetDao
import jwa.or.jp.tenkijp3.domain.model.widget.ForecastDaysWidget
import jwa.or.jp.tenkijp3.domain.repository.widget.ForecastDaysWidgetRepository

internal class ForecastDaysWidgetRepositoryImpl(
    private val appWidgetDao: AppWidgetDao,
    private val forecastWidgetDao: ForecastDaysWidgetDao,
) : ForecastDaysWidgetRepository {

    /**
     * The general row is written first, and an exception from either call reaches the caller
     * instead of being wrapped in a Result.
     */
    override suspend fun save(widget: ForecastDaysWidget) {
        appWidgetDao.upsert(
            AppWidgetEntity(
                appWidgetId = widget.appWidgetId,
                widgetType = WidgetType.WEATHER_FORECAST_DAYS,
            )
        )
        forecastWidgetDao.upsert(widget.toEntity())
    }
}
