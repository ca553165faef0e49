/*
 * Logs the cache key of each cached JSON entry at debug level, one line per entry; an empty list
 * logs nothing.
 */
package jwa.or.jp.valnoria.contents.forecast

import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import timber.log.Timber

object CacheKeyLogger : (List<JsonCacheEntity>) -> Unit {
    override fun invoke(list: List<JsonCacheEntity>) {
        for (jsonCache in list) {
            Timber.d("createOptionItemSelected() cacheType = ${jsonCache.cacheKey}")
        }
    }

}
