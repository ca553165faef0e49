package jwa.or.jp.valnoria.data.db.room.widget.forecast

import jwa.or.jp.valnoria.domain_model.widget.ForecastDaysWidgetType
import jp.valnoria.widget.WidgetTheme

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
