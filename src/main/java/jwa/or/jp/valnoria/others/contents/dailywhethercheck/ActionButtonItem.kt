/*
 * Renders one right-aligned text link as a lazy list row and holds no state of its own; a tap is
 * only forwarded to the callback given at construction.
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

class ActionButtonItem(
    private val onClick: (DailyWeatherCheckEvent) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The label comes from the guide-link string resource, and the lambda wraps each tap
            // so the caller's onClick receives OnTapDailyWeatherCheckGuide.
            TextLinkButton(
                text = stringResource(AppResources.StringIds.dailyWeatherCheckGuideLink),
                onClick = { onClick(DailyWeatherCheckEvent.OnTapDailyWeatherCheckGuide) }
            )
        }
    }
}
