/*
 * For each location received, fetches detail location data from the view model's repository and
 * publishes only the second element of the returned pair to the view model's shared flow.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.MyLocation
import kotlinx.coroutines.flow.FlowCollector

internal class ForecastDetailCollector(
    private val viewModel: ForecastViewModel
) : FlowCollector<MyLocation> {
    override suspend fun emit(location: MyLocation) {
        viewModel._detailLocationDataSharedFlow.emit(
            viewModel.detailLocationDataRepository.getDetailLocationData(location).second
        )
    }
}
