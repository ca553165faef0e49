/*
 * Wraps an event flow so that its collectors receive every event except Event.Nothing, which the
 * wrapping collector drops.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ForecastPointSearchEventFlow(
    private val source: Flow<ForecastPointSearchViewModel.Event>,
) : Flow<ForecastPointSearchViewModel.Event> {
    override suspend fun collect(collector: FlowCollector<ForecastPointSearchViewModel.Event>) {
        // Each collect call wraps its own collector, so filtering applies separately per
        // collection.
        source.collect(ForecastPointSearchNotNothingCollector(collector))
    }
}
