/*
 * Tracks forecast-days widgets in two tables keyed by appWidgetId: a generic app-widget record
 * tagged WEATHER_FORECAST_DAYS and a forecast-specific record. Save and delete touch both tables
 * in the same order, while find reads only the forecast table. Both DAOs are fetched lazily from
 * the database singleton on first use.
 */
package jwa.or.jp.valnoria.model.repository.widget

import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.widget.AppWidgetDao
import jwa.or.jp.valnoria.model.db.room.widget.AppWidgetEntity
import jwa.or.jp.valnoria.model.db.room.widget.WidgetType
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetDao
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetEntity

class ForecastDaysWidgetRepository {

    private val appWidgetDao: AppWidgetDao by lazy { MyRoomDatabase.instance.appWidgetDao }

    private val forecastWidgetDao: ForecastDaysWidgetDao by lazy { MyRoomDatabase.instance.forecastDaysWidgetDao }

    suspend fun contains(appWidgetId: Int): Boolean {
        val appWidgetEntity = appWidgetDao.find(appWidgetId)
        val forecastWidgetEntity = forecastWidgetDao.find(appWidgetId)

        // True only when both records exist, so a widget with just one of its two rows counts as
        // absent.
        return appWidgetEntity != null && forecastWidgetEntity != null
    }

    suspend fun find(appWidgetId: Int) =
            forecastWidgetDao.find(appWidgetId)

    suspend fun save(forecastDaysWidgetEntity: ForecastDaysWidgetEntity) {
        val appWidgetEntity = AppWidgetEntity(forecastDaysWidgetEntity.appWidgetId, WidgetType.WEATHER_FORECAST_DAYS)

        appWidgetDao.upsert(appWidgetEntity)
        forecastWidgetDao.upsert(forecastDaysWidgetEntity)
    }

    suspend fun delete(appWidgetId: Int) {
        appWidgetDao.delete(appWidgetId)
        forecastWidgetDao.delete(appWidgetId)
    }
}
