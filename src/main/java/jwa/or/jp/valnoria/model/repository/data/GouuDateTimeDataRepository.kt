/*
 * Singleton repository for "gouu" date-time data under one fixed cache key: it reads a cached JSON
 * copy, and its network request serializes the result and upserts it into that same row before
 * emitting it. Being an object, its init runs once on first access. It attaches no error logging,
 * and its init does not call fetchData() itself.
 */
package jwa.or.jp.valnoria.model.repository.data

import io.reactivex.schedulers.Schedulers

import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.GouuDateTimeData
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl
import jwa.or.jp.valnoria.util.GsonUtil

object GouuDateTimeDataRepository : DataRepository<GouuDateTimeData>(JsonCacheType.GOUU) {
    init {
        val key = JsonCacheKeyFactory.createCacheKeyForGouu()
        dbSource = JsonCacheRepositoryImpl().createMaybe(
                key,
                GouuDateTimeData::class.java
        )

        apiSource = ApiRequesterLegacy.requestGouuDateTimeData15AsMaybe()
                .map { apiData ->
                    val jsonStr = GsonUtil(GouuDateTimeData::class.java).serializeMutableString(apiData)
                    // The write runs on the io scheduler and is not awaited before apiData is
                    // returned.
                    jsonCacheDao.upsertAsCompletable(JsonCacheEntity(key, dataType, jsonStr))
                            .subscribeOn(Schedulers.io()).subscribe()
                    apiData
                }

    }
}
