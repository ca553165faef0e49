/*
 * Wraps a Boolean flow so that collecting it routes every upstream value through a new
 * BooleanMapCollector to the caller's collector.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanMapFlow (
    private val flow: Flow<Boolean>
):Flow<Boolean>{
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BooleanMapCollector(collector))
    }
}
