/*
 * Renders the point earning section as a lazy list row from the UI model's point earning items,
 * turning its tap callbacks into screen events for the caller.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dailycheck.ui.DailyWeatherCheckEvent
import dailycheck.ui.DailyWeatherCheckScreenUiModel
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.component.PointEarningSection

class SecondaryListItem(
    private val uiModel: DailyWeatherCheckScreenUiModel,
    private val onEvent: (DailyWeatherCheckEvent) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        // The two trailing lambdas are passed by position: the first wraps a tapped item in
        // OnTapPointEarningItem and the second sends OnTapSeeMorePointEarning. Only start padding
        // is set, leaving the right edge open.
        PointEarningSection(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            uiModel.pointEarningItems,
            { onEvent(DailyWeatherCheckEvent.OnTapPointEarningItem(it)) },
            { onEvent(DailyWeatherCheckEvent.OnTapSeeMorePointEarning) }
        )
    }
}
