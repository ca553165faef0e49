/*
 * Drives the pager from the selection, the reverse of PageChangeCollector. Each new selectedIndex
 * read through snapshotFlow is scrolled to, and a newer index cancels a scroll still in progress.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PageSyncCollector(
    private val selectionState: State<HourlyWeatherState>,
    private val pagerState: PagerState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        snapshotFlow { selectedIndex(selectionState) }
            .collectLatest(ScrollToPageCollector(pagerState)::invoke)
    }

    private fun selectedIndex(selectionState: State<HourlyWeatherState>): Int =
        selectionState.value.selectedIndex
}
