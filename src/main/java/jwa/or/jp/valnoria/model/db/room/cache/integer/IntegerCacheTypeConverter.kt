/*
 * Room converter that reads a stored name back into an IntegerCacheType. An unknown name is logged
 * and mapped to NONE.
 */
package jwa.or.jp.valnoria.model.db.room.cache.integer

import androidx.room.TypeConverter
import timber.log.Timber

internal class IntegerCacheTypeConverter{
    @TypeConverter
    fun fromString(typeString: String): IntegerCacheType = try {
        IntegerCacheType.valueOf(typeString)
    } catch (e: IllegalArgumentException) {
        Timber.e(e,"fromString(): エラー: typeString = $typeString は存在しないためJsonCacheType.NONEを返します")
        IntegerCacheType.NONE
    }
}
