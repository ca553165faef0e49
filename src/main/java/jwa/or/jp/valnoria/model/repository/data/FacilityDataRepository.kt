/*
 * Loads facility lists for one FacilityType, reading from the JSON cache or from the API. Each
 * type gets its own cache key, so each instance caches separately. API results are logged,
 * serialized and upserted in the background. Because the data is a generic list, it is read back
 * through a TypeToken.
 */
package jwa.or.jp.valnoria.model.repository.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.FacilityData
import jwa.or.jp.valnoria.model.data.FacilityType
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl
import timber.log.Timber

class FacilityDataRepository(val facilityType: FacilityType) : DataRepository<List<FacilityData>>(JsonCacheType.FACILITY_DATA) {

    init {
        // This local dao from MyRoomDatabase.instance is the one used for the upsert below.
        val jsonCacheDao = MyRoomDatabase.instance.jsonCacheDao
        val cacheKey = JsonCacheKeyFactory.createCacheKeyForFacilityData(facilityType)


        // A TypeToken keeps the FacilityData element type at runtime, which a plain class token
        // for List would lose to erasure.
        dbSource = JsonCacheRepositoryImpl().createMaybeWithTypeToken(cacheKey, object : TypeToken<List<FacilityData>>() {

        })

        apiSource = ApiRequesterLegacy.requestFacilityDataAsMaybe(facilityType)
            .map { dataList ->
                Timber.d("requestFacilityDataAsMaybe().map size = " + dataList.size + " ")
                // RoomにCache保存
                val json = Gson().toJson(dataList)
                // The write is not awaited, and the list is returned at once.
                jsonCacheDao.upsertAsCompletable(JsonCacheEntity(cacheKey = cacheKey,
                    cacheType = dataType, json = json))
                    .subscribeOn(Schedulers.io())
                    .subscribe()

                dataList
            }
    }
}
