/*
 * Declares suspending operations to save, fetch, delete and clear the current weather widget
 * settings, each addressed by the widget's appWidgetId.
 */
package jwa.or.jp.valnoria.data.db.room.widget.currentweather;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CurrentWeatherInformationWidgetDao {
    Object upsert(CurrentWeatherInformationWidgetEntity entity, Continuation<? super Unit> $completion);

    Object find(int appWidgetId, Continuation<? super CurrentWeatherInformationWidgetEntity> $completion);

    Object delete(int appWidgetId, Continuation<? super Unit> $completion);

    Object deleteAll(Continuation<? super Unit> $completion);
}
