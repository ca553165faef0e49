/*
 * Declares suspend-style access to the `steps` table, keyed by StepType. Rows can be upserted,
 * looked up once or observed as a Flow, and removed singly or all at once. Both delete overloads
 * match rows on the step type and report how many rows were removed.
 */
package jwa.or.jp.valnoria.others.model.db.room.step;

import annotations3.NotNull;
import annotations3.Nullable;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Metadata
@Dao
public interface StepsDao {
    @Query("DELETE FROM `steps`")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Integer> continuation);

    @Delete
    @Nullable
    Object delete(@NotNull StepsEntity entity, @NotNull Continuation<? super Integer> continuation);

    /**
     * Matches on the stepType column only, so it removes the same rows as delete with an entity of
     * that type.
     */
    @Query("DELETE FROM `steps` WHERE stepType = :key")
    @Nullable
    Object delete(@NotNull StepType key, @NotNull Continuation<? super Integer> continuation);

    /**
     * 1 means replace: a conflicting row is overwritten, as the INSERT OR REPLACE in the
     * implementation shows.
     */
    @Insert(
            onConflict = 1
    )
    @Nullable
    Object upsert(@NotNull StepsEntity entity, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM `steps` WHERE stepType = :stepType")
    @Nullable
    Object find(@NotNull StepType stepType, @NotNull Continuation<? super StepsEntity> continuation);

    @Query("SELECT * FROM `steps` WHERE stepType = :stepType")
    @NotNull
    Flow<StepsEntity> findAsFlow(@NotNull StepType stepType);
}
