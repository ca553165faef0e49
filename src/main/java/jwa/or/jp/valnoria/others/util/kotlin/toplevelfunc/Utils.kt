/*
 * Decides cache freshness by comparing elapsed seconds with a per-type limit, and formats integers
 * with locale-dependent grouping separators.
 */
package jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc

import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheType

/**
 * キャッシュが有効かを判定し返す。
 * @param cacheType キャッシュの種類。
 * @param lastUpdate 最後に更新した時間。
 * @return キャッシュが有効かを返す。
 */
fun isCacheValid(cacheType: JsonCacheType, lastUpdate: Long, currentTime: Long = System.currentTimeMillis()): Boolean {
    // Zero means never valid; a negative limit means never expires.
    if (cacheType.cacheTime == 0) return false
    if (cacheType.cacheTime < 0) return true
    // Both times are cut to whole seconds, e.g. cacheTime 60, lastUpdate 1000000, currentTime
    // 1059999 gives 1059 - 1000 = 59 < 60, so valid.
    val now = lastUpdate / 1000
    if (now < 0) return true
    return currentTime / 1000 - now < cacheType.cacheTime
}

/**
 * 数値を3桁区切りの文字列にして返す (e.g. 12345 gives "12,345").
 */
fun formatNumber(value: Int): String = "%,d".format(value)
