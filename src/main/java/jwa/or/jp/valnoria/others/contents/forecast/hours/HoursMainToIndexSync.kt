/*
 * Keeps the index list in step with the main list. It collects dates from viewModel.mainToIndex
 * and reports each one through onIndexUpdated. It scrolls the index list only when the date falls
 * outside the visible range.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.lazy.LazyListState

private class HoursMainToIndexSync(
    private val viewModel: HoursForecastViewModel,
    private val indexScrollState: LazyListState,
) {

    suspend fun start() {
        viewModel.mainToIndex
            .collect { date ->
                viewModel.onIndexUpdated(date = date)

                // Null means nothing is laid out yet, so 0 is used.
                val lastIndex = indexScrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                val firstIndex = indexScrollState.firstVisibleItemIndex

                // When lastIndex is 0, no scroll happens.
                if (lastIndex != 0) {
                    // Items 2 to 6 are visible. Date 8 scrolls to 2 + (8 - 6 + 1) = 5, which
                    // shifts the window so that 8 is in view.
                    if (date <= firstIndex) {
                        //表示範囲より前
                        indexScrollState.animateScrollToItem(date)
                    } else if (lastIndex <= date) {
                        //表示範囲より後
                        indexScrollState.animateScrollToItem(firstIndex + (date - lastIndex + 1))
                    }
                }
            }
    }

}
