/*
 * Forwards a no-argument callback to the view model's onCloseHideDialog.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

class DaysForecastCloseHideDialogAction(private val receiver: DaysForecastViewModel) : () -> Unit {
    override fun invoke() = receiver.onCloseHideDialog()
}
