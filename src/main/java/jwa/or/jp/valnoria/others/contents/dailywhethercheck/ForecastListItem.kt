/*
 * Renders the points usage section as a lazy list row from the UI model's point usage items,
 * forwarding item taps and the see-more tap to the caller as screen events.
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
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.component.PointsUsageSection

class ForecastListItem(
    private val uiModel: DailyWeatherCheckScreenUiModel,
    private val onEvent: (DailyWeatherCheckEvent) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        // Only start padding is applied, so the full-width section runs to the right edge; a
        // tapped item is passed on inside OnTapPointItem.
        PointsUsageSection(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            uiModel.pointUsageItems,
            onClickItem = { onEvent(DailyWeatherCheckEvent.OnTapPointItem(it)) },
            onClickSeeMore = { onEvent(DailyWeatherCheckEvent.OnTapSeeMoreGMOItem) }
        )
    }
}
