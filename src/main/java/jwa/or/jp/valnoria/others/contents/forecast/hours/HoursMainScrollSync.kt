/*
 * Keeps the main list in step with the index list. It collects positions from
 * viewModel.indexToMain until the flow ends, and each position is reported through onIndexUpdated
 * first. Before each scroll it makes itself, it calls enableHoldOnIndexUpdate.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.lazy.LazyListState

import jwa.or.jp.valnoria.others.model.data.HoursIndexViewData

private class HoursMainScrollSync(
    private val viewModel: HoursForecastViewModel,
    private val mainScrollState: LazyListState,
    private val dpToPx: Int,
    private val indexes: List<HoursIndexViewData>
) {

    suspend fun start() {
        viewModel.indexToMain
            .collect { position ->
                viewModel.onIndexUpdated(date = position)
                // Position 0 scrolls the main list to the view model's current-day index, offset
                // by dpToPx pixels.
                if (position == 0) {
                    val baseIndex = viewModel.currentDayIndex.value
                    viewModel.enableHoldOnIndexUpdate()
                    mainScrollState.animateScrollToItem(baseIndex, dpToPx)
                } else if (indexes.isNotEmpty() && position < indexes.count() && position != -1) {
                    // If the main list is already scrolling, it is left alone. Otherwise, position
                    // 3 in five indexes scrolls to indexes[3].indexToMainPosition.
                    if (mainScrollState.isScrollInProgress.not()) {
                        val mainPosition = indexes[position].indexToMainPosition
                        viewModel.enableHoldOnIndexUpdate()
                        mainScrollState.animateScrollToItem(mainPosition)
                    }
                }
            }
    }

}
