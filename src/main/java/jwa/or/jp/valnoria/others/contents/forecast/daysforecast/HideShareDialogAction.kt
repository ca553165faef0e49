/*
 * Callable wrapper that hides the share dialog through the view model and logs no event.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

class HideShareDialogAction(
    private val viewModel: DaysForecastViewModel
) {
    operator fun invoke() {
        viewModel.onHideShareDialog()
    }
}
