package jwa.or.jp.valnoria.others.contents.gouu

import app.map.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only playControlState.seekbarProgress, so one Int goes downstream per UiState, repeats
 * included.
 */
class SeekbarMaxCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<UiState> {
    /**
     * Emits a value into the collector after extracting the seekbar progress.
     *
     * @param value The UiState containing play control state information.
     */
    override suspend fun emit(value: UiState) {
        // Extract the current seekbar progress and emit it
        collector.emit(value.playControlState.seekbarProgress)
    }
}
