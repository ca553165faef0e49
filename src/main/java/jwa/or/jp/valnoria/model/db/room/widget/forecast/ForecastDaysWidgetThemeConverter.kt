/*
 * Room converter that reads a stored theme name back into the enum.
 */
package jwa.or.jp.valnoria.model.db.room.widget.forecast

import androidx.room.TypeConverter
import timber.log.Timber

class ForecastDaysWidgetThemeConverter {

    @TypeConverter
    fun fromString (typeString: String): ForecastDaysWidgetTheme =
        try {
            ForecastDaysWidgetTheme.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            // valueOf matches case exactly, so a name such as "dark" is logged and read as LIGHT
            // rather than failing the query.
            Timber.e(e,
                    "fromString(): エラー: typeString = $typeString は存在しないため ForecastWidgetTheme.LIGHT を返します")
            ForecastDaysWidgetTheme.LIGHT
        }

}
