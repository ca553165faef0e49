/*
 * Four outcomes of one tap: clock in, open the member guide, or show a maintenance or error
 * message, whose text may be null.
 */
package jwa.or.jp.valnoria.others.contents.forecast

/**
 * 天気画面「まいにち天気予報」ボタン押下時のイベント (ForecastViewModel.onClickDailyWeatherCheckButton)
 */
sealed class ForecastDailyWeatherCheckClockEvent {
    data object ClockIn : ForecastDailyWeatherCheckClockEvent()

    data object GoToMemberGuide : ForecastDailyWeatherCheckClockEvent()

    data class Maintenance(val message: String?) : ForecastDailyWeatherCheckClockEvent()

    data class Error(val message: String?) : ForecastDailyWeatherCheckClockEvent()
}
