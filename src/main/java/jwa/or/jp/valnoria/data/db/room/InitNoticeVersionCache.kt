/*
 * Seeds the integer cache with a LATEST_NOTICE_VERSION entity when the DAO finds none and leaves
 * any existing entity untouched, so repeating the call changes nothing once the entity exists.
 */
package jwa.or.jp.valnoria.data.db.room

import jwa.or.jp.valnoria.data.db.room.cache.integer.IntegerCacheEntity
import jwa.or.jp.valnoria.data.db.room.cache.integer.IntegerCacheType

/**
 * [IntegerCacheType.LATEST_NOTICE_VERSION]のCache entityが無ければ作る
 */
suspend fun initNoticeVersionCache() {
    val result =
        MyRoomDatabase.instance.integerCacheDao.find(IntegerCacheType.LATEST_NOTICE_VERSION)
    if (result.isEmpty()) {
        val entity = IntegerCacheEntity(
            IntegerCacheType.LATEST_NOTICE_VERSION,
            0,
            0
        )
        MyRoomDatabase.instance.integerCacheDao.upsert(entity)

    }

}
