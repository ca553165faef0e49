/*
 * Keeps this repository's database and API sources pointed at the live radar data for whichever
 * name the selected-name subject last emitted. On each name it builds a cache key, points dbSource
 * at the cached JSON for that key, and points apiSource at a request whose result starts an upsert
 * of its serialized JSON on the IO scheduler without waiting for it.
 */
package jwa.or.jp.valnoria.model.repository.data

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.LiveRadarData
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl
import jwa.or.jp.valnoria.util.GsonUtil
import timber.log.Timber

class LiveRadarDataRepository(selectedNameSubject : BehaviorSubject<String>, private val areaId : Int, private val prefId : Int) : DataRepository<LiveRadarData>(JsonCacheType.LIVE_RADAR){
    /**
     * A BehaviorSubject replays its current value on subscription, so if it already holds a name,
     * both sources are set during construction.
     */
    private val disposable = selectedNameSubject.subscribeBy(
        onNext = {
            val cacheKey = JsonCacheKeyFactory.createCacheKeyForLiveRadarData(it)
            dbSource = JsonCacheRepositoryImpl().createMaybe(cacheKey, LiveRadarData::class.java)
            apiSource = ApiRequesterLegacy.requestLiveRadarDataAsMaybe(it, areaId, prefId)?.map {liveRadarData ->
                GsonUtil(LiveRadarData::class.java).serializeMutableString(liveRadarData).also{json ->
                    jsonCacheDao.upsertAsCompletable(JsonCacheEntity(cacheKey, dataType, json)).subscribeOn(Schedulers.io()).subscribe()
                }
                // The map passes the fetched object through unchanged; the JSON string is used
                // only for the cache write.
                liveRadarData
            }
        },
        onError = {Timber.e(it, "エラー: ")}
    )

    /**
     * Until this subscription is added to a composite that is later cleared or disposed, it keeps
     * replacing the sources on every emitted name.
     */
    fun addTo(compositeDisposable : CompositeDisposable) {
        disposable.addTo(compositeDisposable)
    }
}
