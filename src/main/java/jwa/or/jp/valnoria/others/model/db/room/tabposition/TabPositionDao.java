/*
 * Declares database access for the single tab position stored in the row with id 1: a suspending
 * upsert, a suspending one-shot read, and a Flow that re-emits that row.
 */
package jwa.or.jp.valnoria.others.model.db.room.tabposition;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Upsert;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface TabPositionDao {
    @Upsert
    @NonNull
    Object upsert(@NonNull TabPositionEntity entity, @NonNull Continuation<? super Unit> $completion);

    @Query("SELECT * FROM tab_position WHERE id = 1")
    Object find(@NonNull Continuation<? super TabPositionEntity> $completion);

    @Query("SELECT * FROM tab_position WHERE id = 1")
    @NonNull
    Flow<TabPositionEntity> findAsFlow();
}
