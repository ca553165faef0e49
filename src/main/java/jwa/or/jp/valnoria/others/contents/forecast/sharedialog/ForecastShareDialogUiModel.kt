package jwa.or.jp.valnoria.others.contents.forecast.sharedialog

import jwa.or.jp.valnoria.others.model.data.AfterNDaysViewData
import jwa.or.jp.valnoria.others.model.data.TodayAndTomorrowViewData

/**
 * 天気共有ダイアログの表示用 UI モデル。
 */
data class ForecastShareDialogUiModel(
    val shareTitleText: String,
    val shareDateTimeText: String?,
    val todayViewData: TodayAndTomorrowViewData?,
    val tomorrowViewData: TodayAndTomorrowViewData?,
    val forecastNDaysData: List<AfterNDaysViewData>,
)
