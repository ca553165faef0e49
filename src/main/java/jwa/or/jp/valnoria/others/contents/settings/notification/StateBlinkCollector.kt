/*
 * Sets a boolean state to true for each Unit emission; if it is already true, it first switches to
 * false for 100 ms, so content shown under it leaves and then returns.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class StateBlinkCollector(
    private val state: MutableState<Boolean>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (state.value) {
            state.value = false
            delay(100)
        }
        state.value = true
    }
}
