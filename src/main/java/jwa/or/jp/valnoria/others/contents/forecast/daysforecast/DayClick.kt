/*
 * Handles a tap on day i. It stores i in the hours view model, calls onForecastButtonClicked with
 * it, then opens the drawer.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel

internal class DayClick(
    private val hoursForecastViewModel: HoursForecastViewModel,
    private val onDrawerOpen: () -> Unit
) {
    operator fun invoke(i: Int) {
        hoursForecastViewModel.clickedDayInt = i
        onForecastButtonClicked(i)
        onDrawerOpen()
    }
}
