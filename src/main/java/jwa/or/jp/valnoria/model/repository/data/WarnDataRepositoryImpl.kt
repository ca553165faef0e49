/*
 * Supplies warning data for a point through the inherited getData, which is configured with the
 * JSON cache repository, the warning API requester, the WARN cache type and WarnData as the result
 * class.
 */
package jwa.or.jp.valnoria.model.repository.data

import android.app.Application

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.api.each.WarnDataApi
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.data.WarnData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepository
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl

/**
 * The defaults match the lived-data repository except for the API requester and the cache type.
 */
class WarnDataRepositoryImpl(
        app: Application = MyApp.getInstance(),
        jsonCacheRepository: JsonCacheRepository = JsonCacheRepositoryImpl(MyRoomDatabase.instance.jsonCacheDao),
        apiRequester: TenkijpApi<PointData, WarnData> = WarnDataApi(app)
) :
        StoreToDbAfterFetchFromApiBaseRepository<PointData, WarnData>(jsonCacheRepository, apiRequester, JsonCacheType.WARN, WarnData::class.java),
        WarnDataRepository {
    @Throws(Throwable::class)
    override suspend fun getWarnData(pointData: PointData): Pair<GotDataFrom, WarnData> {
        // Here the key is built from the whole PointData rather than a single code field.
        return getData(JsonCacheKeyFactory.createCacheKeyForWarn(pointData), pointData)
    }
}
