/*
 * Decides whether a cached JSON entry is still fresh, using its cache type's cacheTime in seconds
 * and update times in milliseconds.
 */
package jwa.or.jp.valnoria.util.kotlin.toplevelfunc

import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType

/**
 * キャッシュが有効かどうか
 */
fun isCache(cacheType: JsonCacheType, lastUpdate: Long, currentTime: Long = System.currentTimeMillis()): Boolean {
    return when {
        cacheType.cacheTime == 0 -> /*キャッシュ無効*/ false
        cacheType.cacheTime < 0 -> /*キャッシュ常に有効*/ true
        else -> {
            // 秒単位で比較する
            val nowSec = lastUpdate / 1000
            val currentTimeSec = currentTime / 1000
            when {
                // A negative last update counts as fresh. For example, cacheTime 60, lastUpdate
                // 1000000 ms and now 1059999 ms give 1059 - 1000 = 59 < 60, so it is fresh.
                nowSec < 0 -> true
                (currentTimeSec - nowSec) < cacheType.cacheTime -> true
                else -> false
            }
        }
    }
}
