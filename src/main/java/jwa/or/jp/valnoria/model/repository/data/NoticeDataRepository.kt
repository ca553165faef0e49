/*
 * A single shared instance that, on first access, points its database source at the cached notice
 * JSON and its API source at a notice request. Because it is an object, both sources are built
 * once with one fixed cache key.
 */
package jwa.or.jp.valnoria.model.repository.data

import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.NoticeData
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl
import jwa.or.jp.valnoria.util.GsonUtil

object NoticeDataRepository : DataRepository<NoticeData>(JsonCacheType.NOTICE){
    init{
        val cacheKey = JsonCacheKeyFactory.createCacheKeyForNoticeData()
        dbSource = JsonCacheRepositoryImpl().createMaybe(cacheKey, NoticeData::class.java)
        // Each fetched notice starts an upsert of its serialized JSON on the IO scheduler, and the
        // notice is emitted without waiting for that write.
        apiSource = ApiRequesterLegacy.requestNoticeDataAsMaybe().map { noticeData ->
            GsonUtil(NoticeData::class.java).serializeMutableString(noticeData).also {json ->
                jsonCacheDao.upsertAsCompletable(JsonCacheEntity(cacheKey, dataType, json)).subscribeOn(Schedulers.io()).subscribe()
            }
            noticeData
        }
    }

}
