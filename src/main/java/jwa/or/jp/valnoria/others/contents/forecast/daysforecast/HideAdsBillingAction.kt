/*
 * Handles the subscription choice in the hide-ads dialog. It closes the dialog through the view
 * model, sends a select-content event and then navigates to billing.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.navigation.NavController

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

class HideAdsBillingAction(
    private val viewModel: DaysForecastViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        viewModel.onCloseHideDialog()
        val firebase = FirebaseManager.getInstance()
        // This parameter marks the subscription item, unlike the reward item sent by
        // HideAdsRewardAction.
        firebase.sendSelectContentsEvent(SelectContentParams.HIDE_ADS_DIALOG_SUBSCRIPTION_ITEM)
        navController.navigate(R.id.action_Anywhere_to_Billing)
    }
}
