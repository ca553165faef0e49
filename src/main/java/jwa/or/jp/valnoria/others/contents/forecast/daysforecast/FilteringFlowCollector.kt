package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.contents.forecast.daysforecast.DaysForecastViewModel.Event
import kotlinx.coroutines.flow.FlowCollector

// Passes every event except Event.Nothing on to the wrapped collector.
class FilteringFlowCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if a value is not an Event, so only Event flows
        // should be wrapped.
        val event = value as Event
        if (event !is Event.Nothing) {
            collector.emit(value)
        }
    }
}
