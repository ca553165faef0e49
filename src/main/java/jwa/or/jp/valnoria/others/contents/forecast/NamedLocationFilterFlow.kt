/*
 * A cold filtering wrapper: each collect runs the source once through a new name filter collector,
 * so only named values reach the caller's collector.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.LatLon2JisData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NamedLocationFilterFlow(
    private val source: Flow<LatLon2JisData>,
    private val viewModel: ForecastViewModel
) : Flow<LatLon2JisData> {
    override suspend fun collect(collector: FlowCollector<LatLon2JisData>) {
        source.collect(NamedLocationFilterCollector(collector, viewModel))
    }
}
