/*
 * Renders a single lazy-list row holding a text link to the point and coin guide. Tapping the link
 * passes DailyWeatherCheckEvent.OnTapPointAndCoinGuide to the callback given at construction. The
 * class keeps no state, so the same instance can render the row again on each recomposition.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dailycheck.ui.DailyWeatherCheckEvent
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.TextLinkButton

internal class DailyWeatherCheckButtonItem(
    private val onRetryClicked: (DailyWeatherCheckEvent) -> Unit
) {
    @Composable
    fun LazyItemScope.renderItem() {
        // The full-width box with CenterEnd alignment pushes the link to the right edge, 16dp in
        // from each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            TextLinkButton(
                text = stringResource(AppResources.StringIds.point_and_coin_guide),
                onClick = {
                    onRetryClicked(DailyWeatherCheckEvent.OnTapPointAndCoinGuide)
                }
            )
        }
    }
}
