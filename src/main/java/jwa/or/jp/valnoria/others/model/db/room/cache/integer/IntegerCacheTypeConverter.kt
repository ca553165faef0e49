/*
 * Room converter reading a stored name back into an IntegerCacheType; an unknown name is logged as
 * an error through Timber and mapped to NONE.
 */
package jwa.or.jp.valnoria.others.model.db.room.cache.integer

import androidx.room.TypeConverter
import timber.log.Timber

class IntegerCacheTypeConverter {

    @TypeConverter
    fun fromString(typeString: String): IntegerCacheType {
        return try {
            IntegerCacheType.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            Timber.e(
                e,
                "fromString(): エラー: typeString = $typeString は存在しないためJsonCacheType.NONEを返します"
            )
            IntegerCacheType.NONE
        }
    }
}
