/*
 * Supplies lived weather data for an AMeDAS point by passing a per-point cache key and the point
 * to the inherited getData. That getData is configured here with the JSON cache repository, the
 * API requester, the FORECAST_LIVED cache type and the class that results are read as.
 */
package jwa.or.jp.valnoria.model.repository.data

import android.app.Application

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.api.each.TenkijpLivedDataApi
import jwa.or.jp.valnoria.model.data.AmedasPointData
import jwa.or.jp.valnoria.model.data.TenkijpLivedData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepository
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl

/**
 * Each dependency has a default: the app singleton, a cache repository over the Room database's
 * jsonCacheDao, and an API requester built from app. Callers can pass replacements instead.
 */
class TenkijpLivedDataRepositoryImpl(
        app: Application = MyApp.getInstance(),
        jsonCacheRepository: JsonCacheRepository = JsonCacheRepositoryImpl(MyRoomDatabase.instance.jsonCacheDao),
        apiRequester: TenkijpApi<AmedasPointData, TenkijpLivedData> = TenkijpLivedDataApi(app)
) :
        StoreToDbAfterFetchFromApiBaseRepository<AmedasPointData, TenkijpLivedData>(jsonCacheRepository, apiRequester, JsonCacheType.FORECAST_LIVED, TenkijpLivedData::class.java),
        TenkijpLivedDataRepository {

    @Throws(Throwable::class)
    override suspend fun getTenkijpLivedData(amedasPointData: AmedasPointData): Pair<GotDataFrom, TenkijpLivedData> {
        // Only amedasCode goes into the cache key, while the whole point is also handed to
        // getData.
        return getData(JsonCacheKeyFactory.createCacheKeyForLiveData(amedasPointData.amedasCode), amedasPointData)
    }
}
