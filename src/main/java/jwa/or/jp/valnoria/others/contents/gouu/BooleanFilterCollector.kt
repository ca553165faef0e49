/*
 * Forwards each true value to the wrapped collector and silently drops every false emission.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
