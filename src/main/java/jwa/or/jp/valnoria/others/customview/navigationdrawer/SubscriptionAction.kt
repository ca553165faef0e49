/*
 * Runs the drawer action that matches the given subscription type: refresh billing info, open the
 * purchase screen, or open the subscription page in Chrome.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import jwa.or.jp.valnoria.others.AppResourceIds
import jwa.or.jp.valnoria.others.contents.web.WebLauncher
import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType

internal class SubscriptionAction(
    private val type: SubscSkuType,
    private val drawer: MainNavigationDrawer
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // Yet defers the RevenueCat refresh until the activity is at least started, and the
            // drawer's context must be an AppCompatActivity.
            SubscSkuType.Yet -> {
                (drawer.context as AppCompatActivity).lifecycleScope.launchWhenStarted {
                    RevenueCatWrapper.updateRevenueCatInfo()
                }
            }
            SubscSkuType.NonSubscription -> drawer.navController.navigate(AppResourceIds.Id.subscription_purchase)
            // The URL comes from a string resource read through the drawer's context.
            SubscSkuType.LightMonthly -> WebLauncher.getInstance().launchChrome(drawer.context, drawer.context.getString(
                AppResourceIds.StringIds.url_about_subscription))
            // The remaining paid tiers and any other type do nothing.
            SubscSkuType.LightYearly -> Unit
            SubscSkuType.PremiumMonthly -> Unit
            SubscSkuType.PremiumYearly -> Unit
            else -> return
        }
    }
}
