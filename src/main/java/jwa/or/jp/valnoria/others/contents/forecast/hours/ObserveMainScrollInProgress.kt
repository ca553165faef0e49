/*
 * Suspends until cancelled, watching whether the list is scrolling.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeMainScrollInProgress(
    mainScrollState: LazyListState,
    viewModel: HoursForecastViewModel
) {
    // Release the index hold one second after scrolling has stopped
    snapshotFlow { mainScrollState.isScrollInProgress }
        .collectLatest { if (!it) {
            // collectLatest cancels this wait if scrolling resumes: stopping at 0 s and restarting
            // at 0.5 s releases nothing, while stopping again at 2 s releases at 3 s. The first
            // emission, false when idle, also releases after one second.
            delay(1000)
            viewModel.disableHoldOnIndexUpdate()
        } }
}
