/*
 * Calls onDrawerOpen on the hours view model for each true value and ignores false.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel

internal class RefreshOnChangeCollector(
    private val viewModel: HoursForecastViewModel,
) {
    suspend operator fun invoke(value: Boolean) {
        if (!value) return
        viewModel.onDrawerOpen()
    }
}
