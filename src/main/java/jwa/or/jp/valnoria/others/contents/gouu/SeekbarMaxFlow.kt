/*
 * Turns a stream of UI states into a stream of their seekbar progress values, emitting one value
 * per state.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import app.map.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeekbarMaxFlow(
    private val source: Flow<UiState>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // 暗黙の this を使用せず、直接引数として渡す
        source.collect(SeekbarMaxCollector(collector))
    }
}
