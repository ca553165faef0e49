/*
 * Converts each incoming location code value to point data through the view model, then passes
 * that result on to the downstream collector.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.LatLon2JisData
import kotlinx.coroutines.flow.FlowCollector

internal class DetailLocationMapCollector(
    private val downstream: FlowCollector<PointData>,
    private val viewModel: ForecastViewModel
) : FlowCollector<LatLon2JisData> {
    override suspend fun emit(value: LatLon2JisData) {
        // The view model call finishes before downstream sees anything.
        downstream.emit(viewModel.updateDetailLocation(value))
    }
}
