/*
 * Declares the operations on stored step counts keyed by StepType, plus a delete of every row. The
 * suspending methods deliver their result through the Continuation, and findAsFlow returns a Flow
 * that follows one type's row.
 */
package jwa.or.jp.valnoria.data.db.room.step;

import jwa.or.jp.valnoria.model.db.room.step.StepType;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface StepsDao {

    public abstract Object upsert(StepsEntity entity, Continuation<? super Unit> continuation);

    public abstract Object delete(StepsEntity entity, Continuation<? super Integer> continuation);

    public abstract Object delete(StepType stepType, Continuation<? super Integer> continuation);

    public abstract Object deleteAll(Continuation<? super Integer> continuation);

    public abstract Object find(StepType stepType, Continuation<? super StepsEntity> continuation);

    public abstract Flow<StepsEntity> findAsFlow(StepType stepType);

}
