/*
 * Room row caching one Long per IntegerCacheType with its write time, so isCache can judge
 * freshness against that type's cacheTime.
 */
package jwa.or.jp.valnoria.others.model.db.room.cache.integer

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "integer_cache")
data class IntegerCacheEntity(
    @PrimaryKey(autoGenerate = false)
    val cacheType: IntegerCacheType,
    val value: Long,
    val lastUpdateMillis: Long = System.currentTimeMillis(),
) {

    fun isCache(): Boolean {
        val lastUpdateSecond = lastUpdateMillis / 1000L
        if (lastUpdateSecond < 0L) return true
        val diffSec = (Date().time / 1000L) - lastUpdateSecond
        // Example: with cacheTime 0 or -1, a past write gives diffSec ≥ 0, so this is false.
        return diffSec < cacheType.cacheTime
    }
}
