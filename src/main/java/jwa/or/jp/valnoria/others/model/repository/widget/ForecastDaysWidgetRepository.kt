/*
 * Keeps forecast-days widget settings in two Room tables, both keyed by appWidgetId. One is a
 * general AppWidgetDao row tagged WEATHER_FORECAST_DAYS, and the other is a ForecastDaysWidgetDao
 * row with the widget's own settings. save and delete write to both tables, and contains requires
 * both rows to exist.
 */
package jwa.or.jp.valnoria.others.model.repository.widget

import javax.inject.Inject

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetDao
import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetEntity
import jwa.or.jp.valnoria.others.model.db.room.widget.WidgetType
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetDao
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetEntity
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType

class ForecastDaysWidgetRepository @Inject constructor(
        private val appWidgetDao: AppWidgetDao,
        private val forecastWidgetDao: ForecastDaysWidgetDao
) {

    /**
     * This no-argument constructor takes both DAOs from the MyRoomDatabase.instance singleton for
     * callers outside injection.
     */
    constructor() : this(
            MyRoomDatabase.instance.appWidgetDao,
            MyRoomDatabase.instance.forecastDaysWidgetDao
    )

    suspend fun contains(appWidgetId: Int): Boolean {
        val find1 = appWidgetDao.find(appWidgetId)
        val find2 = forecastWidgetDao.find(appWidgetId)
        // A widget saved in only one of the two tables counts as absent.
        return find1 != null && find2 != null
    }

    suspend fun delete(appWidgetId: Int) {
        appWidgetDao.delete(appWidgetId)
        forecastWidgetDao.delete(appWidgetId)
    }

    /**
     * find reads only the forecast table, so it can return a row even when contains is false.
     */
    suspend fun find(appWidgetId: Int) = forecastWidgetDao.find(appWidgetId)

    suspend fun findSameDaysType(type: ForecastDaysWidgetType) = forecastWidgetDao.findSameDaysType(type)

    suspend fun save(entity: ForecastDaysWidgetEntity) {
        // save rebuilds the general row from the entity's appWidgetId each time, and upsert keeps
        // repeat saves of one id from adding duplicate rows.
        appWidgetDao.upsert(AppWidgetEntity(entity.appWidgetId, WidgetType.WEATHER_FORECAST_DAYS))
        forecastWidgetDao.upsert(entity)
    }
}
