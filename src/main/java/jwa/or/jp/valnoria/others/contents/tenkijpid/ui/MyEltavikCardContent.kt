/*
 * Draws forecast content only when both the today and tomorrow forecasts are present, reading four
 * untyped State holders and casting their current values to the expected models. Reading the
 * values during composition means the card recomposes when any of them changes.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel

/*
 * 今日・明日のデータが揃っている場合に表示するカードコンテンツ
 */
class MyEltavikCardContent (
    private val activity: Activity,
    private val todayState: State<*>,
    private val tomorrowState: State<*>,
    private val itemListState: State<*>,
    private val userDataState: State<*>
) {

    @Composable
    fun invoke(scope: ColumnScope) {
        scope.cardContent()
    }

    @Composable
    private fun ColumnScope.cardContent() {
        // These casts accept null but throw ClassCastException if a State holds a value of another
        // type.
        val todayData = todayState.value as TodayAndTomorrowWeatherForecastModel.DailyModel?
        val tomorrowData = tomorrowState.value as TodayAndTomorrowWeatherForecastModel.DailyModel?
        if (todayData != null && tomorrowData != null) {
            // The list cast is unchecked for its element type, and a null user-data value is
            // passed through unchanged to ForecastContents.
            ForecastContents(todayData, tomorrowData, itemListState.value as List<TwoWeekWeatherForecastModel.DailyModel?>, userDataState.value as TenkijpIDUserData?, activity)
        }
    }
}
