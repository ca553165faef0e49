/*
 * Room access to forecast_days_widget_count rows, keyed by app widget id; every call suspends.
 */
package jwa.or.jp.valnoria.model.db.room.widget.forecast

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

/**
 * 日別のウィジットDao
 */
@Dao
interface ForecastDaysWidgetDao {
    /**
     * Inserts the row, or overwrites the row with the same app_widget_id.
     */
    @Upsert
    suspend fun upsert (entity: ForecastDaysWidgetEntity)

    /**
     * Returns null when that widget id has no row.
     */
    @Query("SELECT * FROM forecast_days_widget_count WHERE app_widget_id = :appWidgetId")
    suspend fun find (appWidgetId: Int): ForecastDaysWidgetEntity?

    @Query("DELETE FROM forecast_days_widget_count WHERE app_widget_id = :appWidgetId")
    suspend fun delete (appWidgetId: Int)

    @Query("DELETE FROM forecast_days_widget_count")
    suspend fun deleteAll()
}
