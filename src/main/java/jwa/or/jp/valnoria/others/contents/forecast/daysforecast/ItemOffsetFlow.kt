/*
 * A cold flow: each collect runs the visible-item source through a new ItemOffsetCollector, so
 * every collector gets its own stream of threshold flags for index.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemOffsetFlow(
    private val source: Flow<List<LazyListItemInfo>>,
    private val index: Int,
    private val threshold: Int
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ItemOffsetCollector(collector, index, threshold))
    }
}
