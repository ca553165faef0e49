/*
 * Room type converter that turns a stored name back into a JsonCacheType.
 */
package jwa.or.jp.valnoria.others.model.db.room.cache.json

import androidx.room.TypeConverter

import timber.log.Timber

class JsonCacheTypeConverter {
    @TypeConverter
    fun fromString(typeString: String): JsonCacheType {
        // A name not in the enum is logged and becomes NONE, so the read does not throw.
        try {
            return JsonCacheType.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "fromString(): エラー: typeString = $typeString は存在しないためJsonCacheType.NONEを返します")
        }
        return JsonCacheType.NONE
    }
}
