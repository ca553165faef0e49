/*
 * A singleton that sets up earthquake data from the JSON cache and the API once, then calls
 * fetchData, so loading starts on first access. API results are serialized with GsonUtil instead
 * of Gson and upserted in the background.
 */
package jwa.or.jp.valnoria.model.repository.data

import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.EarthquakeData
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl
import jwa.or.jp.valnoria.util.GsonUtil

object EarthquakeDataRepository: DataRepository<EarthquakeData>(JsonCacheType.EARTHQUAKE_V2) {

    init {
        val cacheKey = JsonCacheKeyFactory.createCacheKeyForEarthquakeData()
        dbSource = JsonCacheRepositoryImpl().createMaybe(cacheKey, EarthquakeData::class.java)

        apiSource = ApiRequesterLegacy.requestEarthquakeDataAsMaybe()
                .map { earthquakeData ->
                    // RoomにCache保存
                    val json = GsonUtil<EarthquakeData>(EarthquakeData::class.java).serializeMutableString(earthquakeData)
                    jsonCacheDao
                        .upsertAsCompletable(JsonCacheEntity(cacheKey = cacheKey, cacheType = dataType, json = json))
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                    earthquakeData
                }
        // Placed after both sources are assigned, so this first fetch runs with the sources set
        // above.
        fetchData()
    }
}
