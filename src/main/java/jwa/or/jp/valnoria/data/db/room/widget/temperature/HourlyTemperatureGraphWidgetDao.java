/*
 * Declares suspending operations on per-widget settings for an hourly temperature graph widget,
 * keyed by app widget id: save or replace, look up, delete one, delete all.
 */
package jwa.or.jp.valnoria.data.db.room.widget.temperature;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface HourlyTemperatureGraphWidgetDao {

    Object upsert(HourlyTemperatureGraphWidgetEntity entity, Continuation<? super Unit> continuation);


    Object delete(int appWidgetId, Continuation<? super Unit> continuation);

    Object find(int appWidgetId, Continuation<? super HourlyTemperatureGraphWidgetEntity> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
