package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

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
        val todayData = unwrapTodayDailyModel(todayState)
        val tomorrowData = unwrapTomorrowDailyModel(tomorrowState)
        // If either today or tomorrow data is missing, the card renders nothing; the item list and
        // user data are not checked here.
        if (todayData != null && tomorrowData != null) {
            forecastContents(todayData, tomorrowData, getItemList(itemListState), getUserData(userDataState), activity)
        }
    }
}
