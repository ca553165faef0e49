/*
 * Room row that stores one Long per IntegerCacheType with its write time, and decides from that
 * time whether the value is still fresh.
 */
package jwa.or.jp.valnoria.model.db.room.cache.integer

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

@Entity(tableName = "IntegerCache", primaryKeys = ["cacheType"])
data class IntegerCacheEntity(
    @NonNull val cacheType : IntegerCacheType,
    @ColumnInfo val value : Long,
    @ColumnInfo val lastUpdateMillis : Long = System.currentTimeMillis()
){
    val isCache: Boolean
        get() {
            val currentTimeStamp = lastUpdateMillis / 1000L
            // A negative timestamp always counts as fresh.
            if (currentTimeStamp < 0) {
                return true
            }
            val canCacheThreshold = cacheType.cacheTime
            // With cacheTime 0, even a row written this second gives 0 < 0, which is false.
            return Date().time / 1000L - currentTimeStamp < canCacheThreshold
        }
}
