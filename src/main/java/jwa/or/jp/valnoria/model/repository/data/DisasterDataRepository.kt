/*
 * Sets up disaster data so it is read from the JSON cache or fetched from the API, and each API
 * result is cached. The key is fixed, so every instance shares one cache row. Unlike the
 * earthquake repository, init does not call fetchData, so loading waits for a caller.
 */
package jwa.or.jp.valnoria.model.repository.data

import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.DisasterData
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl

class DisasterDataRepository: DataRepository<DisasterData>(JsonCacheType.DISASTER_DATA) {

    init {
        val cacheKey = JsonCacheKeyFactory.createCacheKeyForDisasterData()
        dbSource = JsonCacheRepositoryImpl().createMaybe(cacheKey, DisasterData::class.java)

        // Each successful response is serialized with Gson and upserted under the same key that
        // dbSource reads.
        apiSource = ApiRequesterLegacy.requestDisasterDataAsMaybe()
                .map { disasterData ->
                    // RoomにCache保存
                    val json = Gson().toJson(disasterData)
                    // The write is fire-and-forget on the io scheduler, and the data goes
                    // downstream without waiting for it.
                    jsonCacheDao
                            .upsertAsCompletable(JsonCacheEntity(cacheKey = cacheKey,
                                    cacheType = dataType, json = json))
                            .subscribeOn(Schedulers.io())
                            .subscribe()

                    disasterData
                }
    }
}
