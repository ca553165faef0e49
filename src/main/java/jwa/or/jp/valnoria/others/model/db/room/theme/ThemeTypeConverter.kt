/*
 * Room uses fromString to read a stored name back as ThemeType.
 */
package jwa.or.jp.valnoria.others.model.db.room.theme

import androidx.room.TypeConverter
import timber.log.Timber

class ThemeTypeConverter {
    @TypeConverter
    fun fromString(typeString: String): ThemeType {
        return try {
            // valueOf matches only the exact constant name; any other text throws
            // IllegalArgumentException, which the catch turns into FOLLOW_OS.
            ThemeType.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "fromString(): エラー: typeString = $typeString は存在しないためThemeType.FOLLOW_OSを返します")
            ThemeType.FOLLOW_OS
        }
    }
}
