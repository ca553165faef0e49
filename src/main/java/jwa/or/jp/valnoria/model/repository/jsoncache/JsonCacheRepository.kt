/*
 * Declares a store of cached values looked up by a string key. Each read takes either a Class or a
 * TypeToken for the target type, and comes either as a one-shot suspend call or as a Flow of
 * nullable values. Writes go through upsert with a JsonCacheEntity.
 */
package jwa.or.jp.valnoria.model.repository.jsoncache

import com.google.gson.reflect.TypeToken

import io.reactivex.Maybe

import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity

import kotlinx.coroutines.flow.Flow

interface JsonCacheRepository {
    suspend fun  <T> getCacheData(cacheKey : String, clazz : Class<T>) : T?
    suspend fun  <T> getCacheData(cacheKey : String, typeToken: TypeToken<T>) : T?

    fun <T> getCacheDataAsFlow(cacheKey : String, clazz : Class<T>) : Flow<T?>
    fun <T> getCacheDataAsFlow(cacheKey : String, typeToken: TypeToken<T>) : Flow<T?>

    suspend fun upsert(entity: JsonCacheEntity)

    /**
     * The Rx Maybe variants are deprecated, and the suspend and Flow reads above cover the same
     * lookups.
     */
    @Deprecated("RxJava廃止するので")
    fun <T> createMaybe(cacheKey: String, clazz: Class<T>) : Maybe<T>
    @Deprecated("RxJava廃止するので")
    fun <T> createMaybeWithTypeToken(cacheKey: String, typeToken: TypeToken<T>) : Maybe<T>
}
