/*
 * Room converter that reads a stored day-type name back into the enum by exact match.
 */
package jwa.or.jp.valnoria.model.db.room.widget.forecast

import androidx.room.TypeConverter
import timber.log.Timber

class ForecastDaysWidgetTypeConverter {
    @TypeConverter
    fun fromString (typeString: String): ForecastDaysWidgetType =
        try {
            ForecastDaysWidgetType.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            // A name that matches no constant is logged and becomes NONE, whose iDays is 0.
            Timber.e(e,
                "fromString(): エラー: typeString = $typeString は存在しないため ForecastWidgetDaysType.NONE を返します")
            ForecastDaysWidgetType.NONE
        }
}
