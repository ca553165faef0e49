/*
 * Declares Room access to the flags table, keyed by flag type: single and list upserts, deletes by
 * entity, by type or of all rows, and reads of all flags or of one by type. The suspend-style
 * methods take a Continuation and return Object, while findAsFlow returns a Flow that can be
 * collected over time.
 */
package jwa.or.jp.valnoria.data.db.room.flag;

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
    Object findAll(Continuation<? super List<FlagEntity>> $completion);

    @Upsert
    Object upsert(FlagEntity flagEntity, Continuation<? super Unit> $completion);

    @Delete
    Object delete(FlagEntity flagEntity, Continuation<? super Integer> $completion);

    /**
     * Resolves to null when no row has this type.
     */
    @Query("Select * From flags Where flagType = :type")
    Object find(FlagType type, Continuation<? super FlagEntity> $completion);

    @Query("Select * From flags Where flagType = :type")
    Flow<FlagEntity> findAsFlow(FlagType type);

    @Query("DELETE From flags Where flagType = :type")
    Object delete(FlagType type, Continuation<? super Integer> $completion);

    @Query("DELETE FROM flags")
    Object deleteAll(Continuation<? super Integer> $completion);

    @Upsert
    Object upsert(List<FlagEntity> flagEntities, Continuation<? super Unit> $completion);
}
