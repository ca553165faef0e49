/*
 * Wraps a layout info flow so each collect goes through LazyListVisibleCollector, meaning
 * collectors only receive layouts that have visible items.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LazyListVisibleFlow(
    private val source: Flow<LazyListLayoutInfo>
) : Flow<LazyListLayoutInfo> {
    override suspend fun collect(collector: FlowCollector<LazyListLayoutInfo>) {
        source.collect(LazyListVisibleCollector(collector))
    }
}
