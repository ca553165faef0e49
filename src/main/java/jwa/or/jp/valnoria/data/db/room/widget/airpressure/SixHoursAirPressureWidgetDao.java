/*
 * Suspending operations on per-widget air-pressure settings keyed by widget id: upsert, delete
 * one, delete all, and find, which completes with the record or null.
 */
package jwa.or.jp.valnoria.data.db.room.widget.airpressure;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SixHoursAirPressureWidgetDao {
    Object upsert(SixHoursAirPressureWidgetEntity entity, Continuation<? super Unit> continuation);

    Object delete(int appWidgetId, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object find(int appWidgetId, Continuation<? super SixHoursAirPressureWidgetEntity> continuation);
}
