/*
 * Sets the first slot of the view model's ad load status to Loaded, the same slot
 * GamInfeed1AdListener1 sets.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

internal class GamInfeed1AdListener2(private val viewModel: DaysForecastViewModel) {
    operator fun invoke(it: String) {
        viewModel.adLoadStatus = viewModel.adLoadStatus
            .copy(first = DaysForecastViewModel.AdLoadStatus.Status.Loaded)
    }
}
