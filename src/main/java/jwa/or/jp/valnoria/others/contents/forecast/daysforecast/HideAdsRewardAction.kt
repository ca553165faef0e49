/*
 * Handles the reward choice in the hide-ads dialog. It closes the dialog, sends a select-content
 * event and then navigates to the reward ads dialog destination.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.navigation.NavController

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

class HideAdsRewardAction(
    private val viewModel: DaysForecastViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        viewModel.onCloseHideDialog()
        val firebase = FirebaseManager.getInstance()
        // The same sequence as HideAdsBillingAction, but the event marks the reward item.
        firebase.sendSelectContentsEvent(SelectContentParams.HIDE_ADS_DIALOG_REWARD_ITEM)
        navController.navigate(R.id.action_Anywhere_to_RewardAdsDialog)
    }
}
