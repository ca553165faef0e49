/*
 * Gets ad key-value data for a point through the shared base repository. It uses the
 * DFP_CUSTOM_KEY_VALUE_4_FORECAST cache type, its own API class and ForecastGamKeyValueData for
 * parsing. Dependencies default to the app instance and the shared Room jsonCacheDao. The result
 * pairs GotDataFrom with the data.
 */
package jwa.or.jp.valnoria.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.api.each.ForecastGamKeyValueDataApi
import jwa.or.jp.valnoria.model.data.ForecastGamKeyValueData
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepository
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl

class ForecastGamKeyValueDataRepositoryImpl(
        app: Application = MyApp.getInstance(),
        jsonCacheRepository: JsonCacheRepository = JsonCacheRepositoryImpl(
            MyRoomDatabase.instance.jsonCacheDao),
        apiRequester: TenkijpApi<PointData, ForecastGamKeyValueData>
                                                = ForecastGamKeyValueDataApi(app) )

    : StoreToDbAfterFetchFromApiBaseRepository<PointData, ForecastGamKeyValueData>(jsonCacheRepository,
        apiRequester,
        JsonCacheType.DFP_CUSTOM_KEY_VALUE_4_FORECAST,
        ForecastGamKeyValueData::class.java),
        ForecastGamKeyValueDataRepository {
    override suspend fun getForecastGamKeyValueData(pointData: PointData): Pair<GotDataFrom, ForecastGamKeyValueData> {
        // Only jisCode goes into the key, so two PointData with the same jisCode share one cache
        // entry, while the full pointData still goes to the API.
        val cacheKey = JsonCacheKeyFactory.createCacheKeyForForecastGamKeyValueData(pointData.jisCode)
        return getData(cacheKey, pointData)
    }
}
