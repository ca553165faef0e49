/*
 * Drives a scroll indicator from boolean flags: true shows it at once, while false records the
 * centered item's index in the hours state, waits one second and then hides it.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class ScrollIndicatorCollector(
    private val enabled: Boolean,
    private val indicatorVisible: MutableState<Boolean>,
    private val listState: LazyListState,
    private val hoursState: DaysForecastViewModel.HoursListUiState
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleLoadingFlag(value)
    }

    private suspend fun handleLoadingFlag(loading: Boolean) {
        // When disabled, every flag is ignored and the indicator keeps whatever value it has.
        if (!enabled) return
        if (loading) {
            indicatorVisible.value = true
        } else {
            // With no center item, the index stays as it was but the indicator still hides after
            // the delay.
            val centerItem = centerItem(listState.layoutInfo)
            centerItem?.let { item ->
                hoursState.onUpdateCenterIndex(item.index)
            }
            delay(1000)
            indicatorVisible.value = false
        }
    }
}
