package jwa.or.jp.valnoria.data.db.room.widget.currentweather;

import unnamed.w58;
import unnamed.wj1;

/**
 * Keeps one settings row per current-weather widget, keyed for lookup and removal by appWidgetId.
 */
public interface CurrentWeatherInformationWidgetDao {
    Object upsert(CurrentWeatherInformationWidgetEntity entity, wj1<? super w58> $completion);

    Object find(int appWidgetId, wj1<? super CurrentWeatherInformationWidgetEntity> $completion);

    Object delete(int appWidgetId, wj1<? super w58> $completion);

    Object deleteAll(wj1<? super w58> $completion);
}
