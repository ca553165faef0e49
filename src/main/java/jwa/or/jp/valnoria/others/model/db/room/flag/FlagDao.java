/*
 * Declares data access for the flags table, where each row pairs a FlagType with a boolean value.
 * It offers one-shot suspending reads, an observable read as a Flow, deletes by entity, by type or
 * of all rows, and upserts of one entity or a list. Methods with a Continuation parameter are
 * suspend functions seen from Java and return their result through it.
 */
package jwa.or.jp.valnoria.others.model.db.room.flag;

import annotations3.EnumEntriesOptIn;
import annotations3.Nullable;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Upsert;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface FlagDao {

    @Query("Select * From flags")
    @Nullable
    Object findAll(@EnumEntriesOptIn Continuation<? super List<FlagEntity>> $completion);

    /**
     * Not suspending: the returned Flow runs the query again after the flags table changes, and
     * yields null when no row has the key.
     */
    @Query("Select * From flags Where flagType = :key")
    @EnumEntriesOptIn
    Flow<FlagEntity> findAsFlow(@EnumEntriesOptIn FlagType key);

    @Query("Select * From flags Where flagType = :key")
    @Nullable
    Object find(@EnumEntriesOptIn FlagType key, @EnumEntriesOptIn Continuation<? super FlagEntity> $completion);

    @Delete
    @Nullable
    Object delete(@EnumEntriesOptIn FlagEntity value, @EnumEntriesOptIn Continuation<? super Integer> $completion);

    @Query("DELETE From flags Where flagType = :key")
    @Nullable
    Object delete(@EnumEntriesOptIn FlagType key, @EnumEntriesOptIn Continuation<? super Integer> $completion);

    @Query("DELETE FROM flags")
    @Nullable
    Object deleteAll(@EnumEntriesOptIn Continuation<? super Integer> $completion);

    @Upsert
    @Nullable
    Object upsert(@EnumEntriesOptIn FlagEntity value, @EnumEntriesOptIn Continuation<? super Unit> $completion);

    @Upsert
    @Nullable
    Object upsert(@EnumEntriesOptIn List<FlagEntity> value, @EnumEntriesOptIn Continuation<? super Unit> $completion);

}
