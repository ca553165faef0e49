/*
 * Builds a repository for multi-day forecast widget data keyed by a code, with two sources: a
 * cached JSON copy read from the JSON cache table, and a network request. The network result is
 * serialized with Gson and upserted into the same cache row, then passed on. Both sources are
 * assigned before fetchData() runs in the constructor. A code of zero or less leaves them unset
 * and skips fetching.
 */
package jwa.or.jp.valnoria.model.repository.data

import io.reactivex.schedulers.Schedulers

import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.ForecastDaysWidgetData
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl
import jwa.or.jp.valnoria.util.GsonUtil

import timber.log.Timber

class ForecastWidgetDataRepository(
    jisCode: Int
) : DataRepository<ForecastDaysWidgetData>(JsonCacheType.FORECAST_DAYS_WIDGET) {
    init {
        if (jisCode > 0) {
            val key = JsonCacheKeyFactory.createCacheKeyForWidgetData(jisCode)
            dbSource = JsonCacheRepositoryImpl().createMaybe(
                    key,
                    ForecastDaysWidgetData::class.java
            )
                    .doOnError { Timber.e(it, "dbSource doOnError $dataType jisCode = $jisCode") }

            apiSource = ApiRequesterLegacy.requestForecastWidgetDataAsMaybe(jisCode)
                    .map { apiData ->
                        val jsonStr = GsonUtil(ForecastDaysWidgetData::class.java).serializeMutableString(apiData)
                        // The upsert is subscribed on the io scheduler and not awaited, so the API
                        // value is returned before the write finishes.
                        jsonCacheDao.upsertAsCompletable(JsonCacheEntity(key, dataType, jsonStr))
                                .subscribeOn(Schedulers.io()).subscribe()
                        apiData
                    }
                    .doOnError { Timber.e(it, "apiSource doOnError $dataType jisCode = $jisCode") }

            fetchData()
        }
    }

}
