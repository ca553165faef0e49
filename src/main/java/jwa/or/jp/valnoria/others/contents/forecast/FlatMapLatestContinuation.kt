/*
 * Sends every Boolean from a new flow built on BooleanFlowBlock to the given collector; the Unit
 * argument is not used.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

@Suppress("UNUSED_PARAMETER")
private class FlatMapLatestContinuation(
    private val viewModel: ForecastViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, ignored: Unit) {
        collector.emitAll(flow(BooleanFlowBlock(viewModel)))
    }
}
