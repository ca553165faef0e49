/*
 * Fetches ForecastData4Days for a point through the base repository's getData. getData receives a
 * cache key built from the point and the point itself, and returns the data paired with a
 * GotDataFrom tag naming its source.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.api.each.ForecastDaysDataApi
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Days
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.others.model.repository.jsoncache.JsonCacheRepository
import jwa.or.jp.valnoria.others.model.repository.jsoncache.JsonCacheRepositoryImpl

/**
 * Default arguments are evaluated only when omitted, so passing both dependencies avoids calling
 * MyRoomDatabase.getInstance(). The class token lets the generic base handle ForecastData4Days at
 * runtime, since type arguments are erased.
 */
class ForecastDaysDataRepositoryImpl(app: Application,
                                     jsonCacheRepository: JsonCacheRepository = JsonCacheRepositoryImpl(MyRoomDatabase.getInstance().jsonCacheDao),
                                     apiRequester: TenkijpApi<PointData, ForecastData4Days> = ForecastDaysDataApi(app)
) :
    StoreToDbAfterFetchFromApiBaseRepository<PointData, ForecastData4Days>(jsonCacheRepository, apiRequester, ForecastData4Days::class.java), ForecastDaysDataRepository {
    /**
     * The same point supplies both the cache key and the request argument.
     */
    override suspend fun getForecastData4DaysData(data: PointData): Pair<GotDataFrom, ForecastData4Days> =
        getData(
            JsonCacheKeyFactory.createCacheKeyForForecastDays(data), data
        )
}
