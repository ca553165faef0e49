/*
 * Collects the view model's member state as logged-in flags and hands each flag to a collector
 * built on the same view model.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.CoroutineScope

internal class LoggedInStateCollector(
    private val viewModel: ForecastViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        LoggedInFlow(viewModel.tabsMemberState, viewModel).collect(StateFlowValueCollector(viewModel))
    }
}
