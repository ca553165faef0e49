/*
 * Declares coroutine-style access to background mode rows: upsert one entity, read the id 1 row or
 * all rows, watch the id 1 row as a Flow, and delete that row or every row, with each delete
 * reporting a row count.
 */
package jwa.or.jp.valnoria.data.db.room.backgroundmode;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface BackgroundModeDao {
    Object upsert(BackgroundModeEntity backgroundModeEntity, Continuation<? super Unit> continuation);
    Object find(Continuation<? super BackgroundModeEntity> continuation);

    Object findAll(Continuation<? super List<BackgroundModeEntity>> continuation);

    Flow<BackgroundModeEntity> findAsFlow();

    Object delete(Continuation<? super Integer> continuation);

    Object deleteAll(Continuation<? super Integer> continuation);
}
