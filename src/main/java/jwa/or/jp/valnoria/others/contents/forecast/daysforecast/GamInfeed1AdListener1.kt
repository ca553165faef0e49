/*
 * Records in the view model that the first ad slot has loaded, when invoked with any string.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

internal class GamInfeed1AdListener1(private val viewModel: DaysForecastViewModel) {
    operator fun invoke(it: String) {
        // Data class copy changes only first, so the second and third slot states stay as they
        // were.
        viewModel.adLoadStatus = viewModel.adLoadStatus
            .copy(first = DaysForecastViewModel.AdLoadStatus.Status.Loaded)
    }
}
