/*
 * Forwards each true value to the downstream collector and drops every false one.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
