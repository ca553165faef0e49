/*
 * Fetches days reading data for a point through StoreToDbAfterFetchFromApiBaseRepository,
 * configured with the DAYS_READING cache type and the ReadingData class. By default the API is a
 * DaysReadingDataApi built from app. The whole PointData is passed to the API as its parameter,
 * while the cache key uses only the point's area id.
 */
package jwa.or.jp.valnoria.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.api.each.DaysReadingDataApi
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.data.ReadingData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepository
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl

/**
 * Unlike the chart repository, app defaults to MyApp.getInstance(), so this class can be built
 * with no arguments.
 */
class DaysReadingDataRepositoryImpl(
    app: Application = MyApp.getInstance(),
    jsonCacheRepository: JsonCacheRepository = JsonCacheRepositoryImpl(
        MyRoomDatabase.instance.jsonCacheDao
    ),
    apiRequester: TenkijpApi<PointData, ReadingData> = DaysReadingDataApi(app)
) : StoreToDbAfterFetchFromApiBaseRepository<PointData, ReadingData>(
    jsonCacheRepository = jsonCacheRepository,
    apiRequester = apiRequester,
    jsonCacheType = JsonCacheType.DAYS_READING,
    clazz = ReadingData::class.java
), DaysReadingDataRepository {
    override suspend fun getDaysReadingData(pointData: PointData): Pair<GotDataFrom, ReadingData> {
        // Points with the same areaId share one cache entry, whatever their other fields are.
        return getData(
            cacheKey = JsonCacheKeyFactory.createCacheKeyForDaysReading(
                pointData.areaId
            ),
            paramData = pointData
        )
    }
}
