/*
 * Room converter that turns a stored string back into an IndexesType.
 */
package jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes

import androidx.room.TypeConverter
import jwa.or.jp.valnoria.model.data.IndexesType
import timber.log.Timber

class IndexesTypeConverter {

    @TypeConverter
    fun fromString(typeString: String): IndexesType {
        // valueOf needs the exact constant name, so any other text is logged and read as
        // IndexesType.none.
        return try {
            IndexesType.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "fromString(): エラー: typeString = $typeString は存在しないため IndexesType.none を返します")
            IndexesType.none
        }
    }
}
