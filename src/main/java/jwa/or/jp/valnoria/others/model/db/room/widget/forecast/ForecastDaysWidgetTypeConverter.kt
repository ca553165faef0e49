/*
 * Turns a stored day-span name back into a ForecastDaysWidgetType when Room reads a forecast
 * widget row.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.forecast

import androidx.room.TypeConverter
import timber.log.Timber

class ForecastDaysWidgetTypeConverter {
    @TypeConverter
    fun fromString(typeString: String): ForecastDaysWidgetType {
        return try {
            ForecastDaysWidgetType.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "fromString(): エラー: typeString = $typeString は存在しないため ForecastWidgetDaysType.NONE を返します")
            ForecastDaysWidgetType.NONE
        }
    }
}
