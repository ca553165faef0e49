/*
 * Wraps an upstream event flow so that each collect subscribes to the upstream anew and routes its
 * values through EventFilterCollector, so idle events never reach the caller.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.contents.forecast.ForecastViewModel.ForecastUiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventFilterFlow(
    private val upstream: Flow<ForecastUiEvent>,
) : Flow<ForecastUiEvent> {
    override suspend fun collect(collector: FlowCollector<ForecastUiEvent>) {
        upstream.collect(EventFilterCollector(collector))
    }
}
