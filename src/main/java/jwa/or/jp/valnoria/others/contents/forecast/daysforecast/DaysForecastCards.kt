package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.layout.fillMaxWidth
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
