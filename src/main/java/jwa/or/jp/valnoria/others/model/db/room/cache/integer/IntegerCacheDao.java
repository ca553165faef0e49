/*
 * Declares the suspending data-access operations on the integer_cache table, keyed by cacheType.
 * They can list all rows or the rows of one type, delete one entity, one type or every row, and
 * upsert an entity. Each method takes a Continuation and returns Object, so from Kotlin it is a
 * suspend function whose result is delivered through $completion.
 */
package jwa.or.jp.valnoria.others.model.db.room.cache.integer;

import annotations3.EnumEntriesOptIn;
import annotations3.Nullable;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Upsert;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface IntegerCacheDao {

    @Query("Select * From integer_cache")
    @Nullable
    Object findAll(@EnumEntriesOptIn Continuation<? super List<IntegerCacheEntity>> $completion);

    @Query("Select * From integer_cache Where cacheType = :keyCacheType")
    @Nullable
    Object find(@EnumEntriesOptIn IntegerCacheType keyCacheType, @EnumEntriesOptIn Continuation<? super List<IntegerCacheEntity>> $completion);

    @Delete
    @Nullable
    Object delete(@EnumEntriesOptIn IntegerCacheEntity value, @EnumEntriesOptIn Continuation<? super Integer> $completion);

    /**
     * Deletes by type alone, whatever value or timestamp the rows hold, and the Integer result is
     * the number of rows removed.
     */
    @Query("DELETE From integer_cache Where cacheType = :cacheType")
    @Nullable
    Object delete(@EnumEntriesOptIn IntegerCacheType cacheType, @EnumEntriesOptIn Continuation<? super Integer> $completion);

    @Query("DELETE FROM integer_cache")
    @Nullable
    Object deleteAll(@EnumEntriesOptIn Continuation<? super Integer> $completion);

    @Upsert
    @Nullable
    Object upsert(@EnumEntriesOptIn IntegerCacheEntity value, @EnumEntriesOptIn Continuation<? super Unit> $completion);


}
