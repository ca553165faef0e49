/*
 * Presents the given event flow with Event.Nothing removed, routing each collection through a
 * FilteringFlowCollector that forwards only other events.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.contents.forecast.daysforecast.DaysForecastViewModel.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredEventsFlow(
    private val flow: Flow<Event>
) : Flow<Event> {
    override suspend fun collect(collector: FlowCollector<Event>) {
        flow.collect(FilteringFlowCollector(collector))
    }
}
