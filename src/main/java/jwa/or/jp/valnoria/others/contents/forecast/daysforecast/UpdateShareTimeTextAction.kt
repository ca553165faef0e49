/*
 * Suspending wrapper that refreshes the view model's share time text, so it must be called from a
 * coroutine.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

class UpdateShareTimeTextAction(
    private val viewModel: DaysForecastViewModel
) {
    suspend operator fun invoke() {
        viewModel.updateShareTimeText()
    }
}
