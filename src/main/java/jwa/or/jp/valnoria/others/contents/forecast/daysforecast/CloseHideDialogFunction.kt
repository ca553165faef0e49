/*
 * Wraps a DaysForecastViewModel as a no-argument function value, and each invoke() calls its
 * onCloseHideDialog() once.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

/**
 * Reference to DaysForecastViewModel.onCloseHideDialog().
 */
private class CloseHideDialogFunction(
    private val viewModel: DaysForecastViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onCloseHideDialog()
    }
}
