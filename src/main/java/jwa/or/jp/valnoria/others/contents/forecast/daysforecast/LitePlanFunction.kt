/*
 * Wraps a MainViewModel as a no-argument function value, and each invoke() calls its
 * onLitePlanSubscribed() once.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.MainViewModel

/**
 * Reference to MainViewModel.onLitePlanSubscribed().
 */
private class LitePlanFunction(
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onLitePlanSubscribed()
    }
}
