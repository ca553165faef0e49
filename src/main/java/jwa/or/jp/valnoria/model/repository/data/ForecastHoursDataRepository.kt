/*
 * Keeps the hourly forecast data sources in step with the selected point. For each point the
 * subject emits, including the latest one a BehaviorSubject replays on subscription, one cache key
 * is built and used both for the cache-reading Maybe and for storing API results, so both sources
 * always refer to the same entry. The subscription starts at construction and lives until the
 * owner disposes it through addTo.
 */
package jwa.or.jp.valnoria.model.repository.data

import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.ForecastData4Hours
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl
import timber.log.Timber

/**
 * 時間天気のデータを提供する為のRepository
 *
 * 地点が更新される度に、キャッシュDBとAPIのデータソースを作り直す。
 * APIから取得したデータはキャッシュに保存する。
 */
class ForecastHoursDataRepository(pointDataSubject: BehaviorSubject<PointData>)
    : DataRepository<ForecastData4Hours>(JsonCacheType.FORECAST_HOURS_V2) {

    private val disposable: Disposable = pointDataSubject
            .subscribeBy(
                    onError = {
                        Timber.e(it, "エラー: ")
                    },
                    onNext = {
                        val cacheKey = JsonCacheKeyFactory.createCacheKeyForForecastHours(it)
                        setDbSource(JsonCacheRepositoryImpl()
                            .createMaybe(
                                cacheKey,
                                ForecastData4Hours::class.java))
                        setApiSource(ApiRequesterLegacy.requestForecastHoursDataAsMaybe(it)
                                ?.map {
                                    // The save is subscribed separately on the io scheduler, so
                                    // the map returns the fetched data unchanged without waiting
                                    // for the JSON to be written.
                                    val json = Gson().toJson(it)
                                    jsonCacheDao.upsertAsCompletable(
                                        JsonCacheEntity(cacheKey, dataType, json))
                                            .subscribeOn(Schedulers.io())
                                            .subscribe()
                                    it
                                })
                    }
            )


    /**
     * Hands the point subscription to the owner's composite so it is disposed along with it; until
     * then it stays subscribed to the subject.
     */
    fun addTo(compositeDisposable: CompositeDisposable) {
        disposable.addTo(compositeDisposable)
    }

}
