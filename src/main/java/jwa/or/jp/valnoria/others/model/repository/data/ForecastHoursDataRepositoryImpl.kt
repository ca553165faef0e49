/*
 * Fetches ForecastData4Hours for a point the same way the days repository does. A key from
 * JsonCacheKeyFactory and the point go to the base getData, which returns the data paired with its
 * GotDataFrom source.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.api.each.ForecastHoursDataApi
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Hours
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.others.model.repository.jsoncache.JsonCacheRepository
import jwa.or.jp.valnoria.others.model.repository.jsoncache.JsonCacheRepositoryImpl

/**
 * The cache repository and API requester default to the Room-backed JSON cache and
 * ForecastHoursDataApi, but callers can replace either one. The ForecastData4Hours class token is
 * passed because generic type arguments are erased at runtime.
 */
class ForecastHoursDataRepositoryImpl(app: Application,
                                      jsonCacheRepository: JsonCacheRepository = JsonCacheRepositoryImpl(MyRoomDatabase.getInstance().jsonCacheDao),
                                      apiRequester: TenkijpApi<PointData, ForecastData4Hours> = ForecastHoursDataApi(app)
) :
    StoreToDbAfterFetchFromApiBaseRepository<PointData, ForecastData4Hours>(jsonCacheRepository, apiRequester, ForecastData4Hours::class.java),
    ForecastHoursDataRepository {
    /**
     * The key comes from createCacheKeyForForecastHours rather than the days key builder. Hourly
     * and four-day data for one point therefore get their keys from different factory methods.
     */
    override suspend fun getForecastData4HoursData(data: PointData): Pair<GotDataFrom, ForecastData4Hours> =
        getData(
            JsonCacheKeyFactory.createCacheKeyForForecastHours(data), data
        )
}
