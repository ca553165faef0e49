package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel.DailyModel

// UI
private fun clearBooleanState(state: MutableState<Boolean>) {
    state.value = false
}

private fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

private fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
fun ExternalWebsiteDialog(url: String, show: Boolean, onDismiss: () -> Unit) {
    // The cast requires this dialog to be composed inside an Activity. It runs on every
    // composition, even while show is false.
    val activity = LocalActivity.current as Activity
    // When show is false, nothing is composed, so the content is rebuilt each time the dialog
    // opens.
    if (show) {
        // Back press and outside taps only call onDismiss. The dialog stays open until the caller
        // passes show = false.
        Dialog(onDismissRequest = onDismiss) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The close card is drawn after the content card so it sits on top. With the
                // content card at 32dp top padding and the close card at 16dp, the 24dp button
                // spans 16–40dp and straddles the card's top edge.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 32.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(containerColor = colorResource(AppResources.ColorIds.cardBackground))
                    ) {
                        // 外部サイトを表示
                        with(ExternalWebsiteDialogContent(activity, url, onDismiss)) { this.Content(this@Card) }
                    }
                    // ✕ ボタン
                    Card(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 16.dp)
                            .size(24.dp)
                            .clickable { onDismiss() },
                        shape = RoundedCornerShape(32.dp),
                        colors = CardDefaults.cardColors(containerColor = colorResource(AppResources.ColorIds.cardBackground)),
                        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                        content = EltavikScreenLambdas.getCardIconLambda()
                    )
                }
            }
        }
    }
}

// 天気予報
/**
 * 今日明日の天気と、もっと先の天気
 */
@Composable
fun ForecastContents(
    todayForecast: DailyModel?,
    tomorrowForecast: DailyModel?,
    after8DaysForecastList: List<TodayAndTomorrowWeatherForecastModel>,
    viewModel: TenkijpIDUserData?,
    activity: Activity
) {
    // 表示の切り替えに使う
    var isOpenNearbyWeather by remember { mutableStateOf(false) }
    // The two-day forecast is always shown. Only the later-days list is animated in and out,
    // driven by the button below. The open flag is held with remember, so it starts closed again
    // whenever this composable re-enters composition.
    Column(
        Modifier
            // 背景
            .background(color = colorResource(AppResources.ColorIds.forecastBackground))
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // 今日・明日の天気予報
        forecastItem2Day(todayForecast, tomorrowForecast, viewModel, activity)
        // 折り返し部分
        AnimatedVisibility(visible = isOpenNearbyWeather) {
            // もっと先の天気予報
            forecastItem8Day(after8DaysForecastList, viewModel, activity)
        }
        // もっと先の天気 / 閉じる
        CustomOutlineButton(
            text = if (isOpenNearbyWeather) "閉じる" else "もっと先の天気",
            onClick = { isOpenNearbyWeather = !isOpenNearbyWeather },
            modifier = Modifier.fillMaxWidth(),
            icon = if (isOpenNearbyWeather) AppResources.DrawableIds.iconClose else AppResources.DrawableIds.iconMore,
            color1 = colorResource(AppResources.ColorIds.outlineButton),
            color2 = colorResource(AppResources.ColorIds.outlineButton)
        )
    }
}
