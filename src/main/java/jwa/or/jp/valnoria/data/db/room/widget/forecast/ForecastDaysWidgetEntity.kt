package jwa.or.jp.valnoria.data.db.room.widget.forecast

import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetType
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetTheme as WidgetTheme

/**
 * 天気予報Widgetの設定情報.
 */
data class ForecastDaysWidgetEntity(
        val appWidgetId: Int,
        val widgetTheme: WidgetTheme,
        val daysType: ForecastDaysWidgetType,
        val jisCode: Int,
        val jisName: String
)
