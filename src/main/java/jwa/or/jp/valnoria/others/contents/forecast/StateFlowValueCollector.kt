/*
 * Writes each received boolean into the view model's logged-in state, so the latest collected
 * value replaces the previous one.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.FlowCollector

internal class StateFlowValueCollector(private val viewModel: ForecastViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        emitFlag(value)
    }

    private fun emitFlag(flag: Boolean) {
        viewModel.loggedInState().value = flag
    }
}
