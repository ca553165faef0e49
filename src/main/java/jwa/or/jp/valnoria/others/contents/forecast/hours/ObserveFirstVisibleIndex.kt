/*
 * Suspends for as long as its coroutine lives, reporting each change of the list's first visible
 * index to the view model.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeFirstVisibleIndex(
    mainScrollState: LazyListState,
    viewModel: HoursForecastViewModel
) {
    snapshotFlow {
        mainScrollState.firstVisibleItemIndex
    }.collectLatest {
        viewModel.onUpdatePositionOfIndexesScroll(it)
        // When the index changes with no scroll in progress, the index-update hold is disabled at
        // once instead of after scrolling stops.
        if (!mainScrollState.isScrollInProgress) viewModel.disableHoldOnIndexUpdate()
    }
}
