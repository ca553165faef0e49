/*
 * A flow wrapper that passes on only the false values of its source flow, using
 * FalseFlagFilterCollector each time it is collected.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FalseFlagFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FalseFlagFilterCollector(collector))
    }
}
