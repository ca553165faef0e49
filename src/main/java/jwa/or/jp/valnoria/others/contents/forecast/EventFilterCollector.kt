/*
 * Wraps a downstream collector and passes on every forecast UI event except IdleEvent, keeping the
 * order of the rest.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.contents.forecast.ForecastViewModel.ForecastUiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class EventFilterCollector(
    private val collector: FlowCollector<ForecastUiEvent>,
) : FlowCollector<ForecastUiEvent> {
    override suspend fun emit(value: ForecastUiEvent) {
        if (value is ForecastUiEvent.IdleEvent) return
        collector.emit(value)
    }
}
