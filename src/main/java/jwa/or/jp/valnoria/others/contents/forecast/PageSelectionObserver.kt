/*
 * Watches the pager's current page and, for each page that gets through, pushes that tab's data
 * everywhere it is needed. Pages beyond the last tab in the UI state are ignored.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

// Observe pager page changes
suspend fun PageSelectionObserver(
    pagerState: PagerState,
    state: State<ForecastUiState>,
    fragment: ForecastFragment,
    dialogShown: MutableState<Boolean>
) {
    // Two equal pages count as a duplicate only while the UI state's selectedIndex already matches
    // that page; otherwise the repeat is let through and the selection is applied again.
    snapshotFlow { pagerState.currentPage }
        .distinctUntilChanged { old, new -> old == new && ForecastScreenContent.getUiState(state).selectedIndex == new }
        .collectLatest { index ->
            if (index > ForecastScreenContent.getUiState(state).tabs.size - 1) return@collectLatest
            // The bounds check above keeps tabs[index] in range; the tab pair's second value is
            // passed to the hours view model.
            fragment.hoursViewModel.updatePoint(ForecastScreenContent.getUiState(state).tabs[index].second)
            ForecastScreenContent.setDialogShown(dialogShown, false)
            fragment.publishTabData(ForecastScreenContent.getUiState(state).tabs[index])
            fragment.forecastViewModel.selectTab(index)
        }
}
