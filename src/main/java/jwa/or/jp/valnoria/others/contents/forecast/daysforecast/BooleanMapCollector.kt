/*
 * Passes each Boolean value to the wrapped downstream collector without changing it, as
 * BooleanMapFlow requires.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import kotlinx.coroutines.flow.FlowCollector

class BooleanMapCollector (
    private val collector:FlowCollector<Boolean>,
):FlowCollector<Boolean>{
    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
