/*
 * A cold wrapper: nothing runs until collect is called, and each collect starts a new pass over
 * the source through a new collector that turns values into point data.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.LatLon2JisData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DetailLocationMapFlow(
    private val source: Flow<LatLon2JisData>,
    private val viewModel: ForecastViewModel
) : Flow<PointData> {
    override suspend fun collect(collector: FlowCollector<PointData>) {
        source.collect(DetailLocationMapCollector(collector, viewModel))
    }
}
