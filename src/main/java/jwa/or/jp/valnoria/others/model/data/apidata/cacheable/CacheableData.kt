/*
 * Sealed base for API results that can be cached as JSON. Each subclass gets its JsonCacheType by
 * scanning the enum for an available entry whose correspondingClass equals the subclass's runtime
 * class. If no entry matches, it throws UndefinedJsonCacheTypeException.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import java.io.Serializable
import jwa.or.jp.valnoria.others.model.data.apidata.ApiData
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheType

sealed class CacheableData : Serializable, ApiData {

    val jsonCacheType: JsonCacheType
        get() {
            return getJsonCacheType(this::class.java)
        }


    class UndefinedJsonCacheTypeException(clazz: Class<*>)
        : Exception("${clazz.simpleName} に対応するJsonCacheTypeが存在しません")


    companion object {
        /**
         * Unavailable entries are filtered out first, so a subclass whose only matching entry is
         * unavailable still throws. If several entries match, the first in declaration order wins.
         */
        private fun getJsonCacheType(c:Class<out CacheableData>): JsonCacheType =
            (JsonCacheType.values()
                .filter { it.isAvailable }
                .firstOrNull { it.correspondingClass == c}
                ?: throw UndefinedJsonCacheTypeException(c))


        /**
         *  This function is *ONLY* for testing purposes.
         */
        fun _getJsonCacheType4Test(clazz: Class<out CacheableData>): JsonCacheType {
            return getJsonCacheType(clazz)
        }
    }


    /**
     *  mock (for testing purposes only)
     */
    data class MockResult(val param: Int) : CacheableData()

}
