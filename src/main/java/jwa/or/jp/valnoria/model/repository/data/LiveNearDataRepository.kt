/*
 * Repository for nearby live observation data keyed by amedasCode. It reads a cached JSON copy and
 * requests fresh data. The fresh data is serialized and upserted into the same cache row before
 * being passed on. Both sources are assigned before fetchData() runs in the constructor, and no
 * check is made on the code's value.
 */
package jwa.or.jp.valnoria.model.repository.data

import io.reactivex.schedulers.Schedulers

import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.LiveNearData
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl
import jwa.or.jp.valnoria.util.GsonUtil

class LiveNearDataRepository(
    val amedasCode: Int
) : DataRepository<LiveNearData>(JsonCacheType.LIVE_NEAR) {
    init {
        val key = JsonCacheKeyFactory.createCacheKeyForLiveNearData(amedasCode)
        dbSource = JsonCacheRepositoryImpl().createMaybe(key, LiveNearData::class.java)
        // The safe call means apiSource is left null if the request function returns null.
        apiSource = ApiRequesterLegacy.requestLiveNearDataAsMaybe(amedasCode)?.map { apiData ->
            val jsonStr = GsonUtil(LiveNearData::class.java).serializeMutableString(apiData)
            jsonCacheDao.upsertAsCompletable(JsonCacheEntity(key, dataType, jsonStr))
                    .subscribeOn(Schedulers.io()).subscribe()
            apiData
        }

        fetchData()
    }
}
