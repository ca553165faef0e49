/*
 * Logs the tap on the hide-ads text button, then asks the view model to open the hide-ads dialog.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.os.Bundle
import app.ads.AdSpace
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class HideAdsClick(
    private val viewModel: DaysForecastViewModel
) {
    operator fun invoke() {
        // The parameter is always the name of the first in-feed ad space, whatever ad the button
        // sits beside.
        Bundle().apply {
            putString(
                SelectContentParams.HIDE_ADS_TEXT_BUTTON.param2Key,
                AdSpace.FORECAST_DAYS_INFEED1.name
            )
        }.also {
            FirebaseManager.getInstance().sendSelectContentsEvent(
                SelectContentParams.HIDE_ADS_TEXT_BUTTON,
                it
            )
        }
        // The dialog is requested only after the event has been sent.
        viewModel.onOpenHideAdsDialogClicked()
    }
}
