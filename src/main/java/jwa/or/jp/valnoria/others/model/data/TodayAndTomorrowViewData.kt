package jwa.or.jp.valnoria.others.model.data

import androidx.compose.ui.graphics.Color

import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel.DailyModel

/**
 * 今日と明日の天気カードで表示を行うためのViewData
 *
 * @param weekColor 曜日カラー
 * @param forecastData 表示するデータ
 * @param isVisibleAmPercent morning (AM) 降水確率を表示するか
 * @param isVisiblePmPercent afternoon (PM) 降水確率を表示するか
 * @param weatherIconId 天気アイコン
 * */
data class TodayAndTomorrowViewData(
    val weekColor: Color,
    val forecastData: DailyModel,
    val isVisibleAmPercent: Boolean = false,
    val isVisiblePmPercent: Boolean = false,
    val weatherIconId: Int,
)
