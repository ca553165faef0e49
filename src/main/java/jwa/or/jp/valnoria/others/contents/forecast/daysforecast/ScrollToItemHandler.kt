/*
 * Scrolls the hours list to an index with an animation; indices outside todayTomorrowList are
 * ignored, so nothing scrolls for them.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

private class ScrollToItemHandler(
    private val hoursState: DaysForecastViewModel.HoursListUiState,
    private val listState: LazyListState,
    private val offsetState: MutableIntState
) {
    /**
     * The anchor offset is negated for animateScrollToItem, so the item settles that many pixels
     * below the start of the viewport.
     */
    suspend fun scrollTo(index: Int) {
        if (index < 0 || index >= hoursState.todayTomorrowList.size) {
            return
        }

        // アイテムが表示されていなかったら一発目はスクロールなし
        val isVisible = listState.layoutInfo.visibleItemsInfo.any { it.index == index }
        // An off-screen target is jumped to first without animation, so the animation afterwards
        // only covers a short distance.
        if (!isVisible) {
            listState.scrollToItem(index)
        }

        // スクロール開始
        listState.animateScrollToItem(index, -anchorOffset(offsetState))
    }
}
