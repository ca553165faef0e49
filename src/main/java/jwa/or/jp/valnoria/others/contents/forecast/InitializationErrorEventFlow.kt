package jwa.or.jp.valnoria.others.contents.forecast

// Passes on only the initialization error dialog events of the upstream flow.
internal class InitializationErrorEventFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<ForecastViewModel.ForecastUiEvent>
) : kotlinx.coroutines.flow.Flow<ForecastViewModel.ForecastUiEvent> {
    /**
     * Each collect call wraps its own collector, so the upstream is collected once per call.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ForecastViewModel.ForecastUiEvent>) {
        upstream.collect(FilteredFlowCollector(collector))
    }
}
