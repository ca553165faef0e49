/*
 * Turns every value collected from a flow into one call of the stored no-argument click callback.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import kotlinx.coroutines.flow.FlowCollector

internal class CallbackFlowCollector<T>(
    private val clickAction: () -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be Unit, or this cast throws ClassCastException before the callback runs.
        invokeCallback(value as Unit)
    }

    private suspend fun invokeCallback(unit: Unit) {
        clickAction.invoke()
    }
}
