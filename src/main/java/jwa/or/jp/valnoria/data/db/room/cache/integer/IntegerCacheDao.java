/*
 * Declares Room access to the integer_cache table, keyed by cache type: one upsert, deletes by
 * entity, by type or of every row, and lookups by type or of all rows. Each method takes a
 * Continuation and returns Object, the form a Kotlin suspend function takes when seen from Java.
 */
package jwa.or.jp.valnoria.data.db.room.cache.integer;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Upsert;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface IntegerCacheDao {

    @Upsert
    Object upsert(IntegerCacheEntity entity, Continuation<? super Unit> $completion);

    @Delete
    Object delete(IntegerCacheEntity entity, Continuation<? super Integer> $completion);

    @Query("DELETE From integer_cache Where cacheType = :type")
    Object delete(IntegerCacheType type, Continuation<? super Integer> $completion);

    @Query("DELETE FROM integer_cache")
    Object deleteAll(Continuation<? super Integer> $completion);

    /**
     * Resolves to a list that is empty when no row has this type.
     */
    @Query("Select * From integer_cache Where cacheType = :type")
    Object find(IntegerCacheType type, Continuation<? super List<IntegerCacheEntity>> $completion);

    @Query("Select * From integer_cache")
    Object findAll(Continuation<? super List<IntegerCacheEntity>> $completion);
}
