/*
 * Declares suspending operations for forecast days widget settings: upsert, find by appWidgetId,
 * delete by appWidgetId, and delete all.
 */
package jwa.or.jp.valnoria.data.db.room.widget.forecast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ForecastDaysWidgetDao {
    Object upsert(ForecastDaysWidgetEntity entity, Continuation<? super Unit> $completion);

    Object find(int appWidgetId, Continuation<? super ForecastDaysWidgetEntity> $completion);

    Object delete(int appWidgetId, Continuation<? super Unit> $completion);

    Object deleteAll(Continuation<? super Unit> $completion);
}
