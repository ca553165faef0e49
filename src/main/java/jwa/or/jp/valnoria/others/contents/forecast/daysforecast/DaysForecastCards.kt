package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType

/**
 * The in-feed ad slot of the forecast page; the ad itself is the ad SDK's, so only the page's
 * "hide ads" button is shown here.
 */
@Composable
fun InfeedAdView(
    viewModel: DaysForecastViewModel,
    onHideAdsClicked: () -> Unit,
    currentTabType: ForecastPointType,
) {
    TextButton(onClick = onHideAdsClicked, modifier = Modifier.fillMaxWidth()) {
        Text("広告を非表示にする")
    }
}

/** Shown only in debug builds: opens the debug menu. */
@Composable
fun DebugMenuButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text("Debug menu")
    }
}

/**
 * The page's today and tomorrow block: today with its warning label, tomorrow beside it. A tap opens
 * the hourly forecast; the block reports where it was laid out.
 */
@Composable
fun TodayTomorrowView(
    viewModel: DaysForecastViewModel,
    isPremium: Boolean,
    onWarningClicked: () -> Unit,
    onClick: () -> Unit,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
) {
    val today by viewModel.todayViewData.collectAsState()
    val tomorrow by viewModel.tomorrowViewData.collectAsState()
    val warn by viewModel.readingSummary.collectAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .onGloballyPositioned(onGloballyPositioned)
    ) {
        FocusDaysTodayTomorrow(today, warn, Modifier.weight(1f), onWarningClicked)
        UnFocusDaysTodayTomorrow(tomorrow, false, Modifier.weight(1f))
    }
}
