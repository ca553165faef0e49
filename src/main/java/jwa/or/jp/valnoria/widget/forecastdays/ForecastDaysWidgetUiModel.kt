package jwa.or.jp.valnoria.widget.forecastdays

/**
 * 週間天気ウィジェット用のUIモデル
 */
data class ForecastDaysWidgetUiModel(
    val pointText: String,
    val jisCode: Int,
    val entries: List<ForecastWidgetEntry>,
)
