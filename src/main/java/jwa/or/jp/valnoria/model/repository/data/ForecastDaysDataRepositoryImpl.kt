/*
 * Gets the four-day forecast for a point through StoreToDbAfterFetchFromApiBaseRepository. The
 * base class is set up with the JSON cache repository, the API requester, FORECAST_DAYS_V2 and the
 * ForecastData4Days class. This class only builds the cache key and calls getData. The result
 * pairs GotDataFrom with the data.
 */
package jwa.or.jp.valnoria.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.api.each.ForecastDaysDataApi
import jwa.or.jp.valnoria.model.data.ForecastData4Days
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepository
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl

/**
 * Any dependency can be passed in. By default the app instance feeds the API, and the cache
 * repository wraps the shared Room jsonCacheDao.
 */
class ForecastDaysDataRepositoryImpl(app: Application = MyApp.getInstance(),
                                     jsonCacheRepository: JsonCacheRepository = JsonCacheRepositoryImpl(
                                         MyRoomDatabase.instance.jsonCacheDao),
                                     apiRequester: TenkijpApi<PointData, ForecastData4Days> = ForecastDaysDataApi(app)
)
    : StoreToDbAfterFetchFromApiBaseRepository<PointData, ForecastData4Days>(jsonCacheRepository,
                                                                             apiRequester,
                                                                             JsonCacheType.FORECAST_DAYS_V2,
                                                                             ForecastData4Days::class.java),
        ForecastDaysDataRepository {
    override suspend fun getForecastData4DaysData(pointData: PointData): Pair<GotDataFrom, ForecastData4Days> {

        // The key is built from the whole PointData, and the same pointData is then passed to
        // getData as the API request parameter.
        val cacheKey = JsonCacheKeyFactory.createCacheKeyForForecastDays(pointData)
        return getData(cacheKey, pointData)
    }
}
