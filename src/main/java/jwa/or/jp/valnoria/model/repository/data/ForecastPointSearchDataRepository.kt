/*
 * Provides the point-search data by merging a cache-backed flow with the latest API result,
 * preferring the cache. Callers collect dataFlow and call fetch. fetch looks at the cache first
 * and calls the API only when nothing arrives. It then publishes the outcome through the state
 * flow, records success or failure in the LiveData, and writes a successful result back to the
 * cache as JSON.
 */
package jwa.or.jp.valnoria.model.repository.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import jwa.or.jp.valnoria.model.api.ApiRequester
import jwa.or.jp.valnoria.model.api.ApiRequesterImpl
import jwa.or.jp.valnoria.model.data.ForecastPointSearchApiData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepository
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * 地点の検索データを提供する為のRepository
 *
 */
class ForecastPointSearchDataRepository(
        internal val jsonCacheRepository: JsonCacheRepository
        = JsonCacheRepositoryImpl(MyRoomDatabase.instance.jsonCacheDao),
        private val apiRequester: ApiRequester = ApiRequesterImpl
) {

    /**
     * The key takes no arguments, so a single cache entry holds the search data.
     */
    internal val cacheKey = JsonCacheKeyFactory.createCacheKeyForForecastPointSearch()
    internal val jsonCacheType = JsonCacheType.FORECAST_POINT_SEARCH

    // region : キャッシュDBとAPI結果のデータを返すためのFlow
    private val cacheDataFlow: Flow<ForecastPointSearchApiData?> = jsonCacheRepository.getCacheDataAsFlow(
            cacheKey,
            ForecastPointSearchApiData::class.java)
    /**
     * Starts as null so combine has a value from this side at once; being a StateFlow, emitting
     * null while it already holds null produces no new emission.
     */
    private val apiResultDataFlow = MutableStateFlow<ForecastPointSearchApiData?>(null)

    val dataFlow = cacheDataFlow.combine(apiResultDataFlow) { cacheData, apiResultData ->
        Timber.d("combine ")
        // The cache wins over the API result: with cache A and API result B the output is A, and B
        // appears only while the cache yields null.
        when {
            cacheData == null && apiResultData == null -> {
                Timber.d("combine cacheData == null && apiResultData == null")
                null
            }
            cacheData != null -> {
                Timber.d("combine cacheData")
                cacheData
            }
            apiResultData != null -> {
                Timber.d("combine apiResultData")
                apiResultData
            }
            else -> {
                Timber.d("combine else ")
                null
            }
        }
    }
    // endregion

    private val _isRequestSuccessLive = MutableLiveData(true)
    val isRequestSuccessLive: LiveData<Boolean> = _isRequestSuccessLive

    suspend fun fetch() {
        // cache があるかどうかを判定する
        val isNeedRequesting
                = try {
                    // If the cache flow produces nothing within 500 ms, the timeout exception is
                    // caught below and treated like a missing cache; firstOrNull also gives null
                    // when the flow completes empty.
                    withTimeout(500) {
                        cacheDataFlow
                                .firstOrNull() == null
                    }
                } catch (e: Throwable) {
                    Timber.d(e, "fetch() timeout JsonCache")
                    true
                }
        Timber.d("fetch() isNeedRequesting = $isNeedRequesting")
        if (isNeedRequesting) {
            Timber.d("fetch() is not cache. start to request api.")
            // APIアクセスしてみる
            val result = apiRequester.requestCityAndFacilityData()
            if (result == null) {
                Timber.d("fetch() result is null")

                // APIアクセスに失敗した場合、リクエスト失敗を通知する。
                _isRequestSuccessLive.postValue(false)

                // Emitting null leaves dataFlow on whatever the cache supplies, or null if it has
                // nothing.
                apiResultDataFlow.emit(null)
                return
            }

            // Resets the flag so an earlier failure no longer shows after a successful retry.
            _isRequestSuccessLive.postValue(true)

            // Emitted before the save so collectors of dataFlow receive the data without waiting
            // for the database write.
            apiResultDataFlow.emit(result)

            // API の値をキャッシュに保存
            withContext(Dispatchers.IO) {
                Timber.d("fetch() size = ${result.forecastPointSearchDataList.size}")
                val json = Gson().toJson(result)
                jsonCacheRepository
                        .upsert(JsonCacheEntity(
                                cacheKey,
                                jsonCacheType,
                                json))
            }
        } else{
            Timber.d("fetch() is cache. ")
            // With a cache present the API side is cleared, so dataFlow follows the cache.
            apiResultDataFlow.emit(null)
        }
    }

}
