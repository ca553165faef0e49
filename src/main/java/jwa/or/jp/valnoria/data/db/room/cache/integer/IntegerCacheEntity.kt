/*
 * Keeps one Long per IntegerCacheType in the Room table "cache", keyed by the type so each type
 * has at most one row. Each row is stamped with its save time in milliseconds, and isCache
 * compares that stamp with the current clock to decide whether the value is still usable.
 */
package jwa.or.jp.valnoria.data.db.room.cache.integer

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * cacheType : Int値のキャッシュの種類
 * value : メンテナンスなどの文字列で表されない単純な値
 * lastUpdate : Room保存時の時刻（ミリ秒）
 */
@Entity(tableName = "cache", primaryKeys = ["cacheType"])
data class IntegerCacheEntity(
    @NonNull val cacheType: IntegerCacheType,
    @NonNull val value: Long,
    @ColumnInfo(name = "lastUpdate") val lastUpdateMillis: Long = System.currentTimeMillis()
) {

    /**
     * IntegerCacheEntityがキャッシュか否かの判定
     *
     * @return true : キャッシュ　false : 更新の必要あり
     */
    fun isCache(): Boolean {
        val lastUpdate = lastUpdateMillis / 1000
        // A negative stamp counts as still fresh, so such a row is never reported as needing an
        // update.
        if (lastUpdate < 0) return true

        val newDate = Date()
        val diffSec = (newDate.time / 1000) - lastUpdate
        // Both sides are in whole seconds, so cacheTime is read as seconds: with cacheTime 300, a
        // row saved 100 s ago gives true and one saved 300 s ago gives false.
        return diffSec < cacheType.cacheTime
    }
}
