/*
 * Shows an alert dialog when the current UI state holds no forecasts, then clears the pending UI
 * event.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.app.Activity
import app.dialog.AlertDialogFactory
import jwa.or.jp.valnoria.others.R

internal suspend fun EmptyForecastDialogLambda(
    forecastViewModel: ForecastViewModel,
    activity: Activity
) {
    // The current state is read once, so forecasts that arrive later do not change this check.
    val uiState = forecastViewModel.uiStateFlow.value

    if (uiState.forecasts.isEmpty()) {
        AlertDialogFactory().createDialog(activity, AlertDialogFactory.DialogType.DEFAULT)
            .setTitle(R.string.empty_forecast_dialog_title)
            .setMessage(R.string.empty_forecast_dialog_message)
            .setNegativeButton(R.string.empty_forecast_dialog_negative) { _, _ -> }
            .show()
        // This is reached only in the empty case, after show() returns, so the event is left alone
        // when forecasts exist.
        forecastViewModel.clearUiEvent()
    }
}
