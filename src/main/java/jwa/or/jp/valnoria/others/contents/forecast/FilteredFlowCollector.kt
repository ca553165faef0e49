/*
 * Wraps a downstream collector and passes on only ShowInitializationErrorDialog events, dropping
 * every other UI event.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlowCollector(
    private val collector: FlowCollector<ForecastViewModel.ForecastUiEvent>
) : FlowCollector<ForecastViewModel.ForecastUiEvent> {
    /**
     * Upstream waits here until the downstream collector has finished with each forwarded event.
     */
    override suspend fun emit(value: ForecastViewModel.ForecastUiEvent) {
        if (value is ForecastViewModel.ForecastUiEvent.ShowInitializationErrorDialog)
            collector.emit(value)
    }
}
