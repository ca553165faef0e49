/*
 * Handles the banner's settings button by navigating to the settings top destination, then logging
 * a select-content event with no bundle.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.navigation.NavController
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class BrineVanSettingClick(
    private val navController: NavController,
) {
    operator fun invoke() {
        // Navigation comes first, so the event is sent only if navigate returns normally.
        navController.navigate(R.id.action_Anywhere_to_SettingsTop)
        FirebaseManager.getInstance().sendSelectContentsEvent(
            SelectContentParams.TOP_BACKGROUND_JACK_SETTING_BUTTON
        )
    }
}
