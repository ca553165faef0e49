/*
 * Room converter that reads a stored flag_type string back into FlagType by its exact constant
 * name.
 */
package jwa.or.jp.valnoria.model.db.room.flag

import androidx.room.TypeConverter
import timber.log.Timber

class FlagTypeConverter {

    @TypeConverter
    fun fromString(typeString: String): FlagType {
        return try {
            val flagType = FlagType.valueOf(typeString)
            flagType
        } catch(e: IllegalArgumentException){
            Timber.e(e, "fromString(): エラー: typeString = $typeString は存在しないためFlagType.NONEを返します")
            FlagType.NONE
        }
    }
}
