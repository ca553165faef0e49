/*
 * Room converter turning a stored name into a FlagType; a name with no matching constant is logged
 * as an error and becomes NONE.
 */
package jwa.or.jp.valnoria.others.model.db.room.flag

import androidx.room.TypeConverter
import timber.log.Timber

class FlagTypeConverter {

    @TypeConverter
    fun fromString(typeString: String): FlagType {
        return try {
            FlagType.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            Timber.e(
                e,
                "fromString(): エラー: typeString = $typeString は存在しないためFlagType.NONEを返します"
            )
            FlagType.NONE
        }
    }
}
