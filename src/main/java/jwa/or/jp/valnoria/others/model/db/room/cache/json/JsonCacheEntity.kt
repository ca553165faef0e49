/*
 * Room row for the json_cache table holding one JSON string per cacheKey, with a freshness check
 * that compares its write time to its type's cacheTime.
 */
package jwa.or.jp.valnoria.others.model.db.room.cache.json

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

@Entity(tableName = "json_cache")
data class JsonCacheEntity(
    @PrimaryKey(autoGenerate = false)
    val cacheKey: String,
    val cacheType: JsonCacheType,
    val json: String,
    val lastUpdate: Long = System.currentTimeMillis()
) {
    /**
     * Works in whole seconds. Written at 1000 s, read at 1600 s, with cacheTime 600, it gives
     * false. A negative lastUpdate always counts as fresh.
     */
    val isCache: Boolean get() {
        val lastTime = lastUpdate / 1000
        if (lastTime < 0) {
            return true
        }
        val nowTime = Date().time / 1000
        if (nowTime - lastTime >= cacheType.cacheTime) {
            return false
        }
        return true
    }
}
