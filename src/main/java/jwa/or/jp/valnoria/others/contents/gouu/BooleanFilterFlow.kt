/*
 * Wraps a Boolean flow so collecting it routes every upstream value through
 * BooleanFilterCollector, passing only true values downstream.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BooleanFilterCollector<Boolean>(collector))
    }
}
