/*
 * Suspending operations on stored app-widget records: upsert, delete by entity or by id, delete
 * all, and find by id. Each takes a Continuation and completes with Unit or the found record.
 */
package jwa.or.jp.valnoria.data.db.room.widget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppWidgetDao {
    Object upsert(AppWidgetEntity entity, Continuation<? super Unit> continuation);

    Object delete(AppWidgetEntity entity, Continuation<? super Unit> continuations);

    Object deleteAll(Continuation<? super Unit> continuations);

    Object delete(int appWidgetId, Continuation<? super Unit> continuation);

    Object find(int appWidgetId, Continuation<? super AppWidgetEntity> continuation);
}
