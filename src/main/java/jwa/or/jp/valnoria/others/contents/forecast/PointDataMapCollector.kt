/*
 * A collector adapter that turns each incoming location into PointData by awaiting the view
 * model's detail-location update, then emits the result downstream in arrival order.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.LatLon2JisData
import kotlinx.coroutines.flow.FlowCollector

internal class PointDataMapCollector(
    private val collector: FlowCollector<PointData>,
    private val viewModel: ForecastViewModel
) : FlowCollector<LatLon2JisData> {
    override suspend fun emit(value: LatLon2JisData) {
        collector.emit(viewModel.accessUpdateDetailLocation(value))
    }
}
