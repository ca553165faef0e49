/*
 * Behaves like a tap on day 0. It stores 0, calls onForecastButtonClicked with true as the second
 * argument, and then opens the drawer.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel

internal class ForecastButtonClick(
    private val hoursForecastViewModel: HoursForecastViewModel,
    private val onDrawerOpen: () -> Unit
) {
    operator fun invoke() {
        hoursForecastViewModel.clickedDayInt = 0
        onForecastButtonClicked(0, true)
        onDrawerOpen()
    }
}
