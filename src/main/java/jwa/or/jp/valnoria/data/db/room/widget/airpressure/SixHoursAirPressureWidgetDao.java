package jwa.or.jp.valnoria.data.db.room.widget.airpressure;

import unnamed.w58;
import unnamed.wj1;

/**
 * Settings in six_hours_air_pressure_widget, stored, looked up and deleted by appWidgetId.
 */
public interface SixHoursAirPressureWidgetDao {
    Object upsert(SixHoursAirPressureWidgetEntity entity, wj1<? super w58> continuation);

    Object delete(int appWidgetId, wj1<? super w58> continuation);

    Object deleteAll(wj1<? super w58> continuation);

    Object find(int appWidgetId, wj1<? super SixHoursAirPressureWidgetEntity> continuation);
}
