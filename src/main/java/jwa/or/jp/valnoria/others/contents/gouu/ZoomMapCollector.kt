/*
 * Forwards only the seekbar progress of each UiState to the wrapped Int collector, in the same
 * order.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.flow.FlowCollector
import app.map.state.UiState

class ZoomMapCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        collector.emit(value.playControlState.seekbarProgress)
    }
}
