/*
 * A zero-argument function object that toggles the view model's hours-list expansion each time it
 * is invoked.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

class ToggleHoursListFunction(
    private val viewModel: DaysForecastViewModel,
) : () -> Unit {

    override fun invoke() {

        viewModel.toggleHoursListIsExpanded()
    }
}
