/*
 * A generic base repository that returns data for a key from three tiers in order: a single
 * in-memory replayed value, a JSON cache in storage, then the API. Memory is used only when the
 * key matches the previous call's key and isCacheValid accepts the stored timestamp. A storage hit
 * refreshes memory. A network result is written to storage and memory through saveJsonCache.
 * getDataCatching turns the outcome or any exception into an ApiResponse.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import com.google.gson.Gson
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.CacheableData
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.others.model.repository.ApiResponse
import jwa.or.jp.valnoria.others.model.repository.jsoncache.JsonCacheRepository
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.isCacheValid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class StoreToDbAfterFetchFromApiBaseRepository<T, R : CacheableData>(
    private val jsonCacheRepository: JsonCacheRepository,
    private val apiRequester: TenkijpApi<T, R>,
    private val clazz: Class<R>,
) {
    /**
     * Holds at most one pair of timestamp in milliseconds and data, shared by every key, so each
     * emit replaces the previous entry.
     */
    private val _memCacheSharedFlow = MutableSharedFlow<Pair<Long, R>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    val memCacheSharedFlow: SharedFlow<Pair<Long, R>> = _memCacheSharedFlow.asSharedFlow()

    private suspend fun saveMemCache(
        entity: JsonCacheEntity,
        c: Class<R>,
    ) {
        // The timestamp comes from the entity's lastUpdate, and the data is decoded back from the
        // stored JSON.
        _memCacheSharedFlow.emit(entity.lastUpdate to Gson().fromJson(entity.json, c))
    }

    private suspend fun saveMemCache(data: R) {
        val currentTimeMillis = System.currentTimeMillis()
        // Data loaded from storage is stamped with the current time, not its stored update time.
        _memCacheSharedFlow.emit(currentTimeMillis to data)
    }

    @ExperimentalCoroutinesApi
    fun clearMemCache() {
        _memCacheSharedFlow.resetReplayCache()
    }

    /**
     * Empty until the first getData call, and it names the key the memory value is assumed to
     * belong to.
     */
    private var previousCacheKey: String = ""

    protected suspend fun getData(
        key: String,
        param: T,
    ): Pair<GotDataFrom, R> {
        val r = withContext(Dispatchers.IO) {
            // MEM
            if (previousCacheKey.isNotEmpty() && previousCacheKey == key) {
                val memData = memCacheSharedFlow.replayCache
                if (memData.isNotEmpty()) {
                    // Returns the replayed value at once because replayCache is not empty.
                    val first = memCacheSharedFlow.first()
                    if (isCacheValid(first.second.jsonCacheType, first.first)) {
                        return@withContext GotDataFrom.MEM to first.second
                    }
                }
            } else {
                previousCacheKey = key
            }

            // STORAGE
            runCatching {
                jsonCacheRepository.getCacheData(key, clazz)?.also {
                    saveMemCache(it)
                }
            }.onFailure { e ->
                Timber.e(e, "getData() key = $key")
            }.onSuccess {
                it?.let {
                    return@withContext GotDataFrom.STORAGE to it
                }
                Timber.d("  key = $key STORAGE null")
            }

            // NETWORK
            apiRequester.request(param)!!.also {
                saveJsonCache(key = key, data = it)
            }.let {
                GotDataFrom.NETWORK to it
            }
        }
        Timber.d("getData() key = $key from: ${r.first}")
        return r
    }

    protected suspend fun getDataCatching(
        key: String,
        param: T,
    ): ApiResponse<R> =
        try {
            val (from, result) = getData(key, param)
            ApiResponse.Success(data = result, dataFrom = from)
        } catch (e: Exception) {
            ApiResponse.Error(exception = e)
        }

    enum class GotDataFrom {
        MEM,
        STORAGE,
        NETWORK,
        ;
    }

    suspend fun saveJsonCache(
        key: String,
        data: R,
    ) {
        // The entity is upserted, then decoded back into memory so that tier carries the entity's
        // lastUpdate.
        val json: String = Gson().toJson(data)
        val jsonCacheType: JsonCacheType = data.jsonCacheType
        val entity = JsonCacheEntity(key, jsonCacheType, json)
        jsonCacheRepository.upsert(entity)
        saveMemCache(entity, clazz)
    }
}
