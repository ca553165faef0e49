/*
 * Keeps the selected point in step with the pager. Each change of the pager's current page is read
 * through snapshotFlow, filtered by isSameSelection and handed to PointSelectionCollector, which
 * pushes that point to the view models. collectLatest cancels a selection still running when the
 * page changes again.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal class PageChangeCollector(
    private val pagerState: PagerState,
    private val selectionState: State<HourlyWeatherState>,
    private val hoursViewModel: HoursForecastViewModel,
    private val forecastViewModel: ForecastViewModel,
    private val mainViewModel: MainViewModel,
    private val visibleState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged drops a page only when the predicate returns true, and the
        // selection is read at comparison time. For example, old 2 and new 2 with selectedIndex 2
        // is dropped, while selectedIndex 1 lets page 2 through so the point is selected again.
        snapshotFlow { currentPage(pagerState) }
            .distinctUntilChanged { old, new ->
                isSameSelection(selectionState, old, new)
            }
            .collectLatest(
                PointSelectionCollector(
                    hoursViewModel = hoursViewModel,
                    forecastViewModel = forecastViewModel,
                    mainViewModel = mainViewModel,
                    selectionState = selectionState,
                    visibleState = visibleState,
                )::invoke,
            )
    }

    private fun currentPage(pagerState: PagerState): Int = pagerState.currentPage

    // A repeated page only counts as unchanged once it is also the selected point.
    private fun isSameSelection(
        selectionState: State<HourlyWeatherState>,
        old: Int,
        new: Int,
    ): Boolean = old == new && selectionState.value.selectedIndex == new
}
