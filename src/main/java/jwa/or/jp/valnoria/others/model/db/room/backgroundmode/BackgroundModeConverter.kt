/*
 * Turns a stored name into a BackgroundMode for Room; a name matching no constant gives NONE
 * instead of throwing.
 */
package jwa.or.jp.valnoria.others.model.db.room.backgroundmode

import androidx.room.TypeConverter

class BackgroundModeConverter {

    @TypeConverter
    fun fromString(typeString: String): BackgroundMode {
        return try {
            BackgroundMode.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            BackgroundMode.NONE
        }
    }
}
