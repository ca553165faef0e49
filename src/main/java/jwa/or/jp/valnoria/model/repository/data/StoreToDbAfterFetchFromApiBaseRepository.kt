/*
 * Resolves data in three tiers, memory, then the JSON cache store, then the API, and returns the
 * data with the tier it came from. Memory is a replay-1 shared flow of (timestamp, data),
 * consulted only when the cache key matches the previous call and isCache accepts the timestamp
 * for this cache type. A storage hit refreshes memory. A network result goes through
 * saveJsonCache, which writes both storage and memory.
 */
package jwa.or.jp.valnoria.model.repository.data

import com.google.gson.Gson
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.jsoncache.JsonCacheRepository
import jwa.or.jp.valnoria.util.kotlin.toplevelfunc.isCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

/**
 * Subclasses supply the requester, the cache type and the result class, and call getData with a
 * key and request parameters.
 */
abstract class StoreToDbAfterFetchFromApiBaseRepository<T, R>(private val jsonCacheRepository: JsonCacheRepository, private val apiRequester : TenkijpApi<T,R>, private val jsonCacheType: JsonCacheType, private val clazz : Class<R>){
    enum class GotDataFrom{
        MEM,
        STORAGE,
        NETWORK
    }
    private val _memCacheSharedFlow = MutableSharedFlow<Pair<Long, R>>(1) //登録時に最新値が通知されるよう replay = 1
    val memCacheSharedFlow = _memCacheSharedFlow.asSharedFlow()

    /**
     * JsonCacheEntity の内容をメモリキャッシュへ格納する
     * @param jsonCacheEntity 格納する JsonCacheEntity
     */
    private suspend fun saveMemCache(jsonCacheEntity : JsonCacheEntity, clazz: Class<R>){
        // Uses the entity's lastUpdate as the memory timestamp.
        _memCacheSharedFlow.emit(Pair(jsonCacheEntity.lastUpdate, Gson().fromJson(jsonCacheEntity.json, clazz)))
    }

    /**
     * Stamped with the current time, so a value loaded from storage ages in memory from the load,
     * not from when it was stored.
     */
    private suspend fun saveMemCache(data : R){
        _memCacheSharedFlow.emit(Pair(System.currentTimeMillis(), data))
    }

    /**
     * Example: keys "A", "A" may give a memory hit on the second call, but "A", "B", "A" skips
     * memory on the third call because the previous key is "B".
     */
    private var previousCacheKey : String = ""

    /**
     * Makes the next getData bypass memory even when the key is unchanged.
     */
    fun clearMemCache(){
        _memCacheSharedFlow.resetReplayCache()
    }

    suspend fun saveJsonCache(cacheKey : String, entity : R){
        val json = Gson().toJson(entity)
        JsonCacheEntity(cacheKey, jsonCacheType, json).apply{
            jsonCacheRepository.upsert(this)
            saveMemCache(this, clazz)
        }
    }
    /**
     * メモリ、DB、API の順にデータを取得し、取得元と共に返す
     */
    protected suspend fun getData(cacheKey : String, paramData: T) : Pair<GotDataFrom, R> = withContext(Dispatchers.IO){
        //前回取得キャッシュキーと異なったならメモリキャッシュは使わない
        if(previousCacheKey.isEmpty() ||(previousCacheKey != cacheKey)){
            previousCacheKey = cacheKey
        }else if(memCacheSharedFlow.replayCache.isNotEmpty()){
            // The replay cache is non-empty here, so first() returns the latest value at once.
            val memCache = memCacheSharedFlow.first()
            if(isCache(jsonCacheType, memCache.first)){
                return@withContext Pair(GotDataFrom.MEM, memCache.second)
            }
        }

        //DB のキャッシュを取得 (無ければ API から取得して格納)
        val cachedData = jsonCacheRepository.getCacheData(cacheKey, clazz)
        if(cachedData != null){
            saveMemCache(cachedData)
            return@withContext Pair(GotDataFrom.STORAGE, cachedData)
        }
        // Exceptions from the request propagate out of getData and nothing is cached.
        val data = apiRequester.request(paramData)
        saveJsonCache(cacheKey, data)
        return@withContext Pair(GotDataFrom.NETWORK, data)
    }

}
