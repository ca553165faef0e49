/*
 * Seeds the integer cache with a LATEST_NOTICE_VERSION entry holding zeros, but only when no entry
 * of that type is found yet.
 */
package jwa.or.jp.valnoria.others.model.db.room

import jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheEntity
import jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheType

suspend fun initLatestNoticeVersion() {
    val cacheDao = MyRoomDatabase.instance.integerCacheDao
    // Because of this check, an existing value is never overwritten with the zero default.
    if (cacheDao.find(IntegerCacheType.LATEST_NOTICE_VERSION).isEmpty()) {
        MyRoomDatabase.instance.integerCacheDao.upsert(
            IntegerCacheEntity(
                IntegerCacheType.LATEST_NOTICE_VERSION,
                0,
                0
            )
        )
    }
}
