/*
 * Wraps a downstream collector and forwards only false values, dropping every true value.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.FlowCollector

internal class FalseFlagFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) collector.emit(value)
    }
}
