/*
 * Presents a UiState flow as a flow of seekbar progress integers; each collect starts a new
 * collection of the source flow.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.map.state.UiState

class ZoomMappedFlow(private val flow: Flow<UiState>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(ZoomMapCollector(collector))
    }
}
