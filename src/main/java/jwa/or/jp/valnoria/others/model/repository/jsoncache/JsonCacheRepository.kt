/*
 * Contract for cache entries keyed by a String. They are read either as a Flow or by a one-shot
 * suspend call with a nullable result, and written by upserting a JsonCacheEntity.
 */
package jwa.or.jp.valnoria.others.model.repository.jsoncache

import com.google.gson.reflect.TypeToken

import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheEntity

import kotlinx.coroutines.flow.Flow

interface JsonCacheRepository {
    /**
     * TypeToken overloads carry generic types such as lists, and Class overloads suit plain types.
     */
    fun <T> getCacheDataAsFlow(cacheKey: String, typeToken: TypeToken<T>): Flow<T>

    fun <T> getCacheDataAsFlow(cacheKey: String, tClass: Class<T>): Flow<T>

    suspend fun <T> getCacheData(cacheKey: String, typeToken: TypeToken<T>): T?

    suspend fun <T> getCacheData(cacheKey: String, tClass: Class<T>): T?

    suspend fun upsert(jsonCacheEntity: JsonCacheEntity)

    /**
     * Reports success as a Boolean, unlike deleteAll.
     */
    suspend fun delete(cacheKey: String): Boolean

    suspend fun deleteAll()
}
