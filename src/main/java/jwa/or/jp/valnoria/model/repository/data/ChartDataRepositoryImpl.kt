/*
 * Fetches chart data through StoreToDbAfterFetchFromApiBaseRepository, configured with the CHART
 * cache type and the ChartData class. By default it uses a cache repository on the shared Room DAO
 * and a ChartDataApi built from app. The chart request needs no parameters, so it passes Unit as
 * the API input.
 */
package jwa.or.jp.valnoria.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.api.each.ChartDataApi
import jwa.or.jp.valnoria.model.data.ChartData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepository
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl

/**
 * Both collaborators can be replaced through the constructor, and only app is required.
 */
class ChartDataRepositoryImpl(
    app: Application,
    jsonCacheRepository: JsonCacheRepository = JsonCacheRepositoryImpl(
        MyRoomDatabase.instance.jsonCacheDao
    ),
    apiRequester: TenkijpApi<Unit, ChartData> = ChartDataApi(app)
) : StoreToDbAfterFetchFromApiBaseRepository<Unit, ChartData>(
    jsonCacheRepository = jsonCacheRepository,
    apiRequester = apiRequester,
    jsonCacheType = JsonCacheType.CHART,
    clazz = ChartData::class.java
), ChartDataRepository {
    override suspend fun getChartData(): Pair<GotDataFrom, ChartData> {
        // The key factory takes no arguments, so every call reads and writes the same cache entry.
        return getData(JsonCacheKeyFactory.createCacheKeyForChartData(), Unit)
    }
}
