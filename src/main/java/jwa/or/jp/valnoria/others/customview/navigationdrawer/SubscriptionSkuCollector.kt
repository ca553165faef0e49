/*
 * Sets the reward toggle's checked state from each subscription state and then redraws the drawer.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import jwa.or.jp.valnoria.others.model.billing.SubscSkuType

import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionSkuCollector(
    private val item: NavigationItem.Toggle,
    private val drawer: MainNavigationDrawer
) : FlowCollector<SubscSkuType> {

    override suspend fun emit(value: SubscSkuType) {
        // The when is used as a value, so the compiler requires every SubscSkuType case to be
        // listed, and a new case must be mapped here. For example, PremiumYearly gives false,
        // while NonSubscription gives true.
        item.updateChecked(
            when(value) {                        // サブスク未加入のときだけ true
                SubscSkuType.Yet ->
                    true
                SubscSkuType.NonSubscription ->
                    true
                SubscSkuType.LightMonthly ->
                    false
                SubscSkuType.LightYearly ->
                    false
                SubscSkuType.PremiumMonthly ->
                    false
                SubscSkuType.PremiumYearly ->
                    false
            }
        )
        // The toggle is changed in place, so the unchanged list is passed again to rebuild the
        // models.
        drawer.epoxyController.setData( drawer.items )
    }

}
