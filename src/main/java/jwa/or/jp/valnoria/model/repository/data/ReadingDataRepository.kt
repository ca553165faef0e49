/*
 * Points the database source at the cached reading JSON and the API source at a reading request
 * for the forecast points given at construction, using the setters.
 */
package jwa.or.jp.valnoria.model.repository.data

import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.ReadingData
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl

/**
 * The point list is captured only when the API source is built, so a different set of points needs
 * a new instance.
 */
class ReadingDataRepository(registeredForecastPointList : List<ForecastPointEntity>) : DataRepository<ReadingData>(JsonCacheType.READING){
    init{
        val cacheKey = JsonCacheKeyFactory.createCacheKeyForReadingData()
        setDbSource(JsonCacheRepositoryImpl().createMaybe(cacheKey, ReadingData::class.java))

        setApiSource(ApiRequesterLegacy.requestReadingDataAsMaybe(registeredForecastPointList).map {
            // Gson serializes the reading here, and the same cache key and type identify the entry
            // that the database source reads.
            val json = Gson().toJson(it, ReadingData::class.java)
            jsonCacheDao.upsertAsCompletable(JsonCacheEntity(cacheKey, dataType, json)).subscribeOn(Schedulers.io()).subscribe()
            // The write runs on the IO scheduler independently, and the reading is returned
            // without waiting for it.
            it
        })
    }


}
