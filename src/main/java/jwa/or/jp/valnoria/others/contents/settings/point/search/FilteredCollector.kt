/*
 * Wraps a downstream collector so that ViewEvent.Nothing values are dropped and every other event
 * is forwarded unchanged, in the order it arrives.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import jwa.or.jp.valnoria.others.contents.settings.point.search.ForecastPointSearchViewModel.ViewEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredCollector(
    private val collector: FlowCollector<ViewEvent>,
) : FlowCollector<ViewEvent> {
    override suspend fun emit(value: ViewEvent) {
        if (value is ViewEvent.Nothing) return
        collector.emit(value)
    }
}
