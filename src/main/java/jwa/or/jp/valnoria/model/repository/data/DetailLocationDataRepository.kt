/*
 * A singleton repository that reloads location data each time MyLocationManager.myLocationSubject
 * emits a location. Each emission replaces dbSource and apiSource and then calls fetchData. The
 * API result is saved to the JSON cache in the background and passed on unchanged. The
 * subscription starts the first time the object is used, and addTo and destroy both act on that
 * one subscription.
 */
package jwa.or.jp.valnoria.model.repository.data

import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.model.MyLocationManager
import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.LatLon2JisData
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.eventbus.MsgEventSendingToastToMainActivity
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * dataType, used for the cache rows written below, comes from the DETAIL_LOCATION_V1 argument.
 */
object DetailLocationDataRepository
    : DataRepository<LatLon2JisData>(JsonCacheType.DETAIL_LOCATION_V1) {
    // 現在地が更新されるたびにデータソースを差し替えて取得し直す
    private val disposable = MyLocationManager.myLocationSubject
        .subscribeBy(
            onError = { error -> Timber.e(error, "エラー: ") },
            onNext = { location ->

                val cacheKey = JsonCacheKeyFactory.createCacheKeyForDetailLocation()

                dbSource = JsonCacheRepositoryImpl().createMaybe(cacheKey, LatLon2JisData::class.java)

                apiSource = ApiRequesterLegacy.requestDetailLocationAsMaybe(location)
                    .doOnError {
                        // doOnError only posts the toast and does not swallow the error, so the
                        // error still reaches the subscriber.
                        EventBus.getDefault().post(MsgEventSendingToastToMainActivity("現在地の取得に失敗しました"))
                    }
                    .map { latLon2JisData ->

                        val json = Gson().toJson(latLon2JisData)
                        // The upsert runs on the io scheduler without being awaited, and its
                        // Disposable is dropped, so the map returns before the row is written.
                        jsonCacheDao
                                .upsertAsCompletable(JsonCacheEntity(cacheKey = cacheKey, cacheType = dataType, json = json))
                                .subscribeOn(Schedulers.io())
                                .subscribe()

                        // The fetched object is returned as is, so callers see the API data even
                        // if the cache write fails.
                        latLon2JisData
                    }
                fetchData()
            })

    // If the composite is cleared or disposed, location updates stop reloading data.
    fun addTo(compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(disposable)
    }

    fun destroy() {
        // Disposing ends the subscription, so later location updates no longer replace the sources
        // or call fetchData.
        disposable.dispose()
    }
}
