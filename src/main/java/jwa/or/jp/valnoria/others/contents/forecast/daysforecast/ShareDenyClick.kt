/*
 * Handles the share dialog's deny button. It logs the tap as a select-content event, then hides
 * the dialog through the view model without sharing anything.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class ShareDenyClick(
    private val viewModel: DaysForecastViewModel
) {
    operator fun invoke() {
        FirebaseManager.getInstance().sendSelectContentsEvent(
            SelectContentParams.TOP_WEATHER_FORECAST_SHARE_DIALOG_DENY_BUTTON
        )
        viewModel.onHideShareDialog()
    }
}
