/*
 * Reduces each list of visible items to a flag saying whether the item at index has reached the
 * threshold, then forwards that flag.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.FlowCollector

class ItemOffsetCollector(
    private val downstream: FlowCollector<Boolean>,
    private val index: Int,
    private val threshold: Int
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        val item = value.find { it.index == index }
        // 対象アイテムが見えない場合は、それより後のアイテムが見えていれば通過済みとみなす
        val atThreshold = if (item == null) {
            value.any { it.index > index }
        } else {
            // Uses the item's offset minus half its size; e.g. offset 300, size 200 and threshold
            // 250 give 200 < 250, so the flag is true.
            item.offset - item.size / 2 < threshold
        }
        downstream.emit(atThreshold)
    }
}
