/*
 * Forwards a layout info downstream only when it has at least one visible item; layouts with no
 * visible items are dropped.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

class LazyListVisibleCollector(
    private val downstream: FlowCollector<LazyListLayoutInfo>
) : FlowCollector<LazyListLayoutInfo> {
    override suspend fun emit(value: LazyListLayoutInfo) {
        if (value.visibleItemsInfo.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
