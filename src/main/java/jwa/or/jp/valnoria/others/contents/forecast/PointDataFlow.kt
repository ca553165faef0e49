/*
 * Maps each location from the source flow to PointData through PointDataMapCollector, which calls
 * the view model's detail-location update. The update runs only while this flow is being
 * collected.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.LatLon2JisData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PointDataFlow(
    private val flow: Flow<LatLon2JisData>,
    private val viewModel: ForecastViewModel
) : Flow<PointData> {
    override suspend fun collect(collector: FlowCollector<PointData>) {
        flow.collect(PointDataMapCollector(collector, viewModel))
    }
}
