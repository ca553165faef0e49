/*
 * Room row that holds one JSON payload under cacheKey, tagged with a JsonCacheType whose cacheTime
 * decides how long the row counts as fresh.
 */
package jwa.or.jp.valnoria.model.db.room.cache.json

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

@Entity(tableName = "JsonCache", primaryKeys = ["cacheKey"])
data class JsonCacheEntity(
        @NonNull val cacheKey: String,
        @ColumnInfo val cacheType: JsonCacheType,
        @ColumnInfo val json: String,
        @ColumnInfo val lastUpdate: Long = System.currentTimeMillis()
) {
    val isCache: Boolean
        get() {
            val currentTimeStamp = lastUpdate / 1000L
            if (currentTimeStamp < 0) {
                return true
            }
            val canCacheThreshold = cacheType.cacheTime
            // For example, LOCATION (300 s): a row written 299 s ago is fresh and one written 300
            // s ago is not. WARN (0) is stale as soon as it is written.
            return Date().time / 1000L - currentTimeStamp < canCacheThreshold
        }
}
