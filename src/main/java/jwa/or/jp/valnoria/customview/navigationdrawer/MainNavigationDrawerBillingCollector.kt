/*
 * Collects subscription-type emissions, swaps the drawer's billing entry for a rebuilt one, and
 * pushes the whole list to the Epoxy controller. The billing item sits in a Ref that the caller
 * also holds, so each emission finds the entry the previous one put in.
 */
package jwa.or.jp.valnoria.customview.navigationdrawer

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.model.billing.SubscSkuType

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class MainNavigationDrawerBillingCollector(
    private val drawer: MainNavigationDrawer,
    private val itemList: ArrayList<MainNavigationDrawerItem>,
    private val billingItem: Ref.ObjectRef<MainNavigationDrawerItem>,
    private val epoxyController: MainNavigationDrawerEpoxyController
) : FlowCollector<SubscSkuType> {
    override suspend fun emit(value: SubscSkuType) {
        val title = drawer.context.getString(R.string.nav_drawer_item_billing)
        // Yet and NonSubscription get the locked icon and the four paid types the unlocked one;
        // the first element is the title suffix.
        val payload = when (value) {
            SubscSkuType.Yet -> "" to R.drawable.ic_billing_lock_black_24x24
            SubscSkuType.NonSubscription -> "" to R.drawable.ic_billing_lock_black_24x24
            SubscSkuType.LightMonthly -> "(加入済み)" to R.drawable.ic_billing_unlock_black_24x24
            SubscSkuType.LightYearly -> "" to R.drawable.ic_billing_unlock_black_24x24
            SubscSkuType.PremiumMonthly -> "" to R.drawable.ic_billing_unlock_black_24x24
            SubscSkuType.PremiumYearly -> "" to R.drawable.ic_billing_unlock_black_24x24
        }
        // This is read before the ref is reassigned. The current element must be in itemList, or
        // index is -1 and the set below throws.
        val index = itemList.indexOf(billingItem.element)

        billingItem.element = drawer.createBillingItem(
            "$title ${payload.first}",
            payload.second,
            RevenueCatWrapper.billingState.value
        )
        itemList[index] = billingItem.element
        epoxyController.setData(itemList)
    }
}
