/*
 * Room row holding one forecast widget's settings, keyed by the caller-supplied appWidgetId; the
 * theme and day-span enums are read back from their stored names through the two listed
 * converters.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.forecast

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "forecast_days_widget")
@TypeConverters(ForecastDaysWidgetThemeConverter::class, ForecastDaysWidgetTypeConverter::class)
data class ForecastDaysWidgetEntity(
    @PrimaryKey(autoGenerate = false)
    val appWidgetId: Int,
    val widgetTheme: ForecastDaysWidgetTheme,
    val daysType: ForecastDaysWidgetType,
    val jisCode: Int,
    val jisName: String
)
