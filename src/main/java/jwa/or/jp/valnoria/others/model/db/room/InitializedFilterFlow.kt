/*
 * A flow that emits only the true values of its upstream, so first() waits until true arrives.
 */
package jwa.or.jp.valnoria.others.model.db.room

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitializedFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InitializedFilterCollector(collector))
    }
}
