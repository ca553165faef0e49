/*
 * Reads cached JSON rows through a Room DAO and turns them into typed objects with Gson, as
 * one-shot suspend reads, Flow streams or RxJava Maybes, each with a Class overload and a
 * TypeToken overload. Every read path applies the same gate: the row must exist, have isCache set
 * and hold non-empty json. Rows that fail it give null from the suspend reads, are skipped by the
 * Flows and leave the Maybes empty.
 */
package jwa.or.jp.valnoria.model.repository.jsoncache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheDao
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

import timber.log.Timber

class JsonCacheRepositoryImpl(
    private val jsonCacheDao: JsonCacheDao = MyRoomDatabase.instance.jsonCacheDao
) : JsonCacheRepository {
    override suspend fun <T> getCacheData(cacheKey: String, clazz: Class<T>): T? {
        Timber.d("create() cacheKey = $cacheKey")
        val jsonCacheData = jsonCacheDao.find(cacheKey)
        // A row with isCache false or an empty json string counts the same as a missing row, so
        // the caller gets null and Gson is never run on it.
        if (jsonCacheData != null && jsonCacheData.isCache && jsonCacheData.json.isNotEmpty()) {
            Timber.d("create() cacheがありました cacheKey = $cacheKey")
            return Gson().fromJson(jsonCacheData.json, clazz)
        }
        return null
    }

    /**
     * This overload is for generic targets such as lists, where a Class object cannot carry the
     * element type but a TypeToken can.
     */
    override suspend fun <T> getCacheData(cacheKey: String, typeToken: TypeToken<T>): T? {
        Timber.d("createWithTypeToken() cacheKey = $cacheKey")
        val jsonCacheData = jsonCacheDao.find(cacheKey)
        if (jsonCacheData != null && jsonCacheData.isCache && jsonCacheData.json.isNotEmpty()) {
            Timber.d("createWithTypeToken() cacheがありました cacheKey = $cacheKey")
            return Gson().fromJson<T>(jsonCacheData.json, typeToken.type)
        }
        return null
    }

    override fun <T> getCacheDataAsFlow(cacheKey: String, clazz: Class<T>): Flow<T?> {
        val jsonCacheFlow = jsonCacheDao.findAsFlow(cacheKey)
            .filter {
                Timber.d("jsonCacheFlow filter ${it?.cacheType}")
                // Failing rows are dropped rather than mapped to null, so collectors receive
                // nothing until a usable row is emitted.
                return@filter it != null && it.isCache && it.json.isNotEmpty()
            }
            .map {
                return@map it?.let { entity -> Gson().fromJson(entity.json, clazz) }
            }

        return jsonCacheFlow
    }

    override fun <T> getCacheDataAsFlow(cacheKey: String, typeToken: TypeToken<T>): Flow<T?> {
        val jsonCacheFlow = jsonCacheDao.findAsFlow(cacheKey)
            .filter {
                Timber.d("jsonCacheFlow filter ${it?.cacheType}")
                return@filter it != null && it.isCache && it.json.isNotEmpty()
            }
            .map {
                return@map it?.let { entity -> Gson().fromJson<T>(entity.json, typeToken.type) }
            }

        return jsonCacheFlow
    }

    /**
     * The entity is stored as given; its isCache flag and json decide later whether the read paths
     * accept it.
     */
    override suspend fun upsert(entity: JsonCacheEntity) {
        jsonCacheDao.upsert(entity)
    }

    override fun <T> createMaybe(cacheKey: String, clazz: Class<T>): Maybe<T> {
        Timber.d("createMaybe() cacheKey = $cacheKey")
        val maybeJsonCache = jsonCacheDao.findAsMaybe(cacheKey)
            .subscribeOn(Schedulers.io())
            .filter { it.isCache && it.json.isNotEmpty() }
            .map {
                Timber.d("createMaybe() cacheがありました cacheKey = $cacheKey")
                return@map Gson().fromJson(it.json, clazz)
            }
        return maybeJsonCache
    }

    override fun <T> createMaybeWithTypeToken(cacheKey: String, typeToken: TypeToken<T>): Maybe<T> {
        Timber.d("createMaybe() cacheKey = $cacheKey")
        val maybeJsonCache = jsonCacheDao.findAsMaybe(cacheKey)
            .subscribeOn(Schedulers.io())
            .filter { it.isCache && it.json.isNotEmpty() }
            .map {
                Timber.d("createMaybe() cacheがありました cacheKey = $cacheKey")
                return@map Gson().fromJson<T>(it.json, typeToken.type)
            }
        return maybeJsonCache
    }

}
