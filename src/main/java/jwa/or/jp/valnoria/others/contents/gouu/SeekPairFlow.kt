package jwa.or.jp.valnoria.others.contents.gouu

import app.map.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeekPairFlow(
    private val source: Flow<UiState>
) : Flow<Pair<Boolean, Boolean>> {
    /**
     * Collects items from the source flow and transforms them into SeekPair emissions
     */
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        // Collects source again for each collector. The mapper holds no state of its own.
        source.collect(SeekPairMapper(collector))
    }
}
