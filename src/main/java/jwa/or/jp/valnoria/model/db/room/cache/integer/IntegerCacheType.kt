/*
 * Integer cache keys, each with a lifetime in seconds and an initialValue.
 */
package jwa.or.jp.valnoria.model.db.room.cache.integer

enum class IntegerCacheType( open val cacheTime: Long, open val initialValue: Long ) {
    NONE(0, 0),
    LATEST_NOTICE_VERSION(-1, 0),
}
