/*
 * Handles the share dialog's allow button. It logs the tap, refreshes the share time text in the
 * view model, then shares an image built from the compose view.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class ShareAllowClick(
    private val viewModel: DaysForecastViewModel,
    private val activity: AppCompatActivity?,
    private val composeView: ComposeView
) {
    operator fun invoke() {
        FirebaseManager.getInstance().sendSelectContentsEvent(
            SelectContentParams.TOP_WEATHER_FORECAST_SHARE_DIALOG_ALLOW_BUTTON
        )
        // The time text is updated before shareForecastImage runs on the compose view.
        val intentActive = {
            viewModel.updateShareTimeText()
            shareForecastImage(
                activity,
                composeView
            )
        }
        // The lambda runs at once, exactly once per tap.
        intentActive()
    }
}
