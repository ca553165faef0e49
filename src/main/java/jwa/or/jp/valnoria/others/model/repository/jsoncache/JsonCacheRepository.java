package jwa.or.jp.valnoria.others.model.repository.jsoncache;

import com.google.gson.reflect.TypeToken;

import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheEntity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JsonCacheRepository {
    /**
     * Use the TypeToken overloads for generic types, since a Class cannot carry type arguments
     * past erasure.
     */
    @NotNull
    <T> Flow<T> getCacheDataAsFlow(
            @NotNull String cacheKey, @NotNull TypeToken<T> typeToken);

    @NotNull
    <T> Flow<T> getCacheDataAsFlow(
            @NotNull String cacheKey, @NotNull Class<T> tClass);

    /**
     * One-shot read, unlike the Flow variants above. It suspends and may return the suspension
     * marker.
     */
    @Nullable
    <T> Object getCacheData(@NotNull String cacheKey, @NotNull TypeToken<T> typeToken, @NotNull Continuation<? super T> continuation);

    @Nullable
    <T> Object getCacheData(@NotNull String cacheKey, @NotNull Class<T> tClass, @NotNull Continuation<? super T> continuation);

    @Nullable
    Object upsert(@NotNull JsonCacheEntity jsonCacheEntity, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object delete(@NotNull String cacheKey, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);
}
