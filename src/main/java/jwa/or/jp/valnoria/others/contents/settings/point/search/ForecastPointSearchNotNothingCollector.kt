/*
 * Decorates a collector so that each event is forwarded to the wrapped collector unless it is
 * Event.Nothing, which is silently discarded.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import kotlinx.coroutines.flow.FlowCollector

internal class ForecastPointSearchNotNothingCollector(
    private val collector: FlowCollector<ForecastPointSearchViewModel.Event>,
) : FlowCollector<ForecastPointSearchViewModel.Event> {
    override suspend fun emit(value: ForecastPointSearchViewModel.Event) {
        if (value !is ForecastPointSearchViewModel.Event.Nothing) {
            collector.emit(value)
        }
    }
}
