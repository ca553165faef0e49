/*
 * Records in the view model that the second ad slot has loaded, when invoked with any string.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

internal class GamInfeed2AdListener(private val viewModel: DaysForecastViewModel) {
    operator fun invoke(it: String) {
        // Only second changes; first and third keep their current states.
        viewModel.adLoadStatus = viewModel.adLoadStatus
            .copy(second = DaysForecastViewModel.AdLoadStatus.Status.Loaded)
    }
}
