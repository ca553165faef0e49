/*
 * Carries the outcome of configuring a widget: success returns the widget id, forecast type, JIS
 * code, city name and component; an error returns only a message.
 */
package app.widget

import android.content.ComponentName
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType

/**
 * Widgetの設定結果
 */
sealed class WidgetConfigResult {
    data class Success(
        val widgetId: Int,
        val daysWidgetType: ForecastDaysWidgetType,
        val jisCode: Int,
        val cityName: String,
        val componentName: ComponentName
    ) : WidgetConfigResult()

    data class Error(
        val message: String
    ) : WidgetConfigResult()
}
