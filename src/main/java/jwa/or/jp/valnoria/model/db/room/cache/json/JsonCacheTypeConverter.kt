/*
 * Room converter that turns a stored name back into a JsonCacheType. Names that match no constant
 * are logged and mapped to NONE.
 */
package jwa.or.jp.valnoria.model.db.room.cache.json

import androidx.room.TypeConverter
import timber.log.Timber

internal class JsonCacheTypeConverter{
    @TypeConverter
    fun fromString(typeString: String): JsonCacheType = try {
        JsonCacheType.valueOf(typeString)
    } catch (e: IllegalArgumentException) {
        Timber.e(e,"fromString(): エラー: typeString = $typeString は存在しないためJsonCacheType.NONEを返します")
        JsonCacheType.NONE
    }
}
