/*
 * Maps a forecast-days widget config onto the database entity stored for it, copying the widget
 * id, type, point id and point name field for field.
 */
package jwa.or.jp.valnoria.data.repository.widget;

import jwa.or.jp.valnoria.data.db.room.widget.forecast.ForecastDaysWidgetEntity;
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetType;

import unnamed.ForecastDaysWidgetConfig;
import jp.valnoria.widget.WidgetTheme;

public final class ForecastDaysWidgetRepositoryImplKt {
    static final ForecastDaysWidgetEntity toEntity(ForecastDaysWidgetConfig config) {
        int appWidgetId = config.appWidgetId;
        ForecastDaysWidgetType type = config.type;
        int pointId = config.pointId;
        String pointName = config.pointName;
        // The stored theme is always LIGHT, whatever the config holds.
        WidgetTheme theme = WidgetTheme.LIGHT;
        // The entity constructor takes the theme second, before the type, so keep this argument
        // order.
        return new ForecastDaysWidgetEntity(appWidgetId, theme, type, pointId, pointName);
    }
}
