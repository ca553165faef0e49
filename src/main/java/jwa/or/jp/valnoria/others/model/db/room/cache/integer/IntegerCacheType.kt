/*
 * Integer cache kinds, each giving a lifetime in seconds and a starting value.
 */
package jwa.or.jp.valnoria.others.model.db.room.cache.integer

/**
 * @property cacheTime キャッシュの有効期限(秒単位) 。0ならキャッシュ無効
 */
enum class IntegerCacheType {
    NONE {
        override val cacheTime: Long = 0L
        override val initialValue: Long = 0L
    },
    LATEST_NOTICE_VERSION {
        // -1 sits below any non-negative age measured in isCache.
        override val cacheTime: Long = -1
        override val initialValue: Long = 0L
    },
    ;

    abstract val cacheTime: Long
    abstract val initialValue: Long
}
