/*
 * Filters a ViewEvent flow lazily: each collect wraps the caller's collector in FilteredCollector,
 * so Nothing events never reach that collector.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import jwa.or.jp.valnoria.others.contents.settings.point.search.ForecastPointSearchViewModel.ViewEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow(
    private val flow: Flow<ViewEvent>,
) : Flow<ViewEvent> {
    override suspend fun collect(collector: FlowCollector<ViewEvent>) {
        flow.collect(FilteredCollector(collector))
    }
}
