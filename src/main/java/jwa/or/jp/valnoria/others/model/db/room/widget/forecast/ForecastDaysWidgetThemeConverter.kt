/*
 * Turns a stored theme name back into a ForecastDaysWidgetTheme when Room reads a forecast widget
 * row.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.forecast

import androidx.room.TypeConverter
import timber.log.Timber

class ForecastDaysWidgetThemeConverter {
    @TypeConverter
    fun fromString(typeString: String): ForecastDaysWidgetTheme {
        return try {
            ForecastDaysWidgetTheme.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "fromString(): エラー: typeString = $typeString は存在しないため ForecastWidgetTheme.LIGHT を返します")
            ForecastDaysWidgetTheme.LIGHT
        }
    }
}
