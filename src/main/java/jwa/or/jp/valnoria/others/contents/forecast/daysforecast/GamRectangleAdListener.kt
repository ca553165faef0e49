/*
 * Marks the third ad slot as Loaded in the view model's ad load status, leaving the first and
 * second slots unchanged.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

internal class GamRectangleAdListener(private val viewModel: DaysForecastViewModel) {
    operator fun invoke(it: String) {
        viewModel.adLoadStatus = viewModel.adLoadStatus
            .copy(third = DaysForecastViewModel.AdLoadStatus.Status.Loaded)
    }
}
