/*
 * Passes each received location to the view model's detail-location repository and emits the
 * returned data into contentTypeEvents.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.MyLocation

import kotlinx.coroutines.flow.FlowCollector

internal class DetailLocationCollector(
    private val viewModel: ForecastViewModel,
) : FlowCollector<MyLocation> {

    override suspend fun emit(value: MyLocation) {
        saveDetailLocation(value)
    }

    private suspend fun saveDetailLocation(location: MyLocation) {
        // The collector waits for both the lookup and this emit, so the next location is not
        // handled until both finish.
        viewModel.contentTypeEvents.emit(
            viewModel.detailLocationRepository.getDetailLocationData(location)
        )
    }
}
