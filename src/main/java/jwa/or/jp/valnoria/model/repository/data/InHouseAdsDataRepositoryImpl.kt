/*
 * Loads in-house ad data through the shared fetch-then-store base class. The base class receives
 * the JSON cache repository, an API requester, the IN_HOUSE_ADS cache type and the class used to
 * deserialize. The constructor defaults take the application, the Room database's JSON cache DAO
 * and an API wrapper, so callers can pass other instances.
 */
package jwa.or.jp.valnoria.model.repository.data

import android.app.Application

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.ads.house.InHouseAdsData
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.api.each.InHouseAdsDataApi
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepository
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl

class InHouseAdsDataRepositoryImpl(
    app: Application = MyApp.getInstance(),
    jsonCacheRepository: JsonCacheRepository =
        JsonCacheRepositoryImpl(MyRoomDatabase.instance.jsonCacheDao),
    apiRequester: TenkijpApi<Any, InHouseAdsData> = InHouseAdsDataApi(app)
) : StoreToDbAfterFetchFromApiBaseRepository<Any, InHouseAdsData>(
    jsonCacheRepository,
    apiRequester,
    JsonCacheType.IN_HOUSE_ADS,
    InHouseAdsData::class.java
), InHouseAdsDataRepository {
    /**
     * The requester's request type is Any, so a fresh Any() is passed; the fixed in-house-ads key
     * selects the cache row.
     */
    override suspend fun getInHouseAdsData():
            Pair<StoreToDbAfterFetchFromApiBaseRepository.GotDataFrom, InHouseAdsData> =
        getData(JsonCacheKeyFactory.createCacheKeyForInHouseAds(), Any())
}
