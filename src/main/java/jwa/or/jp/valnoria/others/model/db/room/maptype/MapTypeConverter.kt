/*
 * Room type converter that reads a stored string back into a MapType enum constant.
 */
package jwa.or.jp.valnoria.others.model.db.room.maptype

import androidx.room.TypeConverter
import timber.log.Timber

class MapTypeConverter {

    @TypeConverter
    fun fromString(typeString: String): MapType {
        return try {
            // valueOf needs the exact, case-sensitive constant name, and anything else throws and
            // is mapped to NORMAL below.
            MapType.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            // 存在しない値の場合は NORMAL を返す
            Timber.e(
                e,
                "fromString(): エラー: typeString = $typeString" +
                        " は存在しないためMapType.NORMALを返します"
            )
            MapType.NORMAL
        }
    }
}
