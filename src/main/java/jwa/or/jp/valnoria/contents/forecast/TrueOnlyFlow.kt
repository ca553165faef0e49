/*
 * Flow wrapper that forwards only true values from its upstream and drops every false, so
 * collectors receive nothing but trues.
 */
package jwa.or.jp.valnoria.contents.forecast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class TrueOnlyFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            if (it) collector.emit(it)
        }
    }
}
