/*
 * Wraps a DaysForecastViewModel as a no-argument function value, and each invoke() calls its
 * onClearLocationError() once.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

/**
 * Reference to DaysForecastViewModel.onClearLocationError().
 */
private class ClearLocationErrorFunction(
    private val viewModel: DaysForecastViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onClearLocationError()
    }
}
