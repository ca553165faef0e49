package jwa.or.jp.valnoria.data.db.room.widget.forecast;

import unnamed.w58;
import unnamed.wj1;

/**
 * Keeps one forecast widget row per appWidgetId, holding its theme, day type and location code.
 */
public interface ForecastDaysWidgetDao {
    Object upsert(ForecastDaysWidgetEntity entity, wj1<? super w58> $completion);

    Object find(int appWidgetId, wj1<? super ForecastDaysWidgetEntity> $completion);

    Object delete(int appWidgetId, wj1<? super w58> $completion);

    Object deleteAll(wj1<? super w58> $completion);
}
