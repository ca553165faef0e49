/*
 * Rebuilds the drawer's billing entry each time a subscription state arrives from a flow. A label
 * and an icon are chosen for the state, a fresh item is built through the drawer, and that item
 * replaces the old one at the same list position before the list is pushed to the Epoxy
 * controller. The shared Ref must keep pointing at the instance that is currently in the list.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import jwa.or.jp.valnoria.others.R

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class BillingStateCollector(
    private val drawer: MainNavigationDrawer,
    private val itemRef: Ref.ObjectRef<NavigationItem.Action>
) : FlowCollector<SubscSkuType> {

    override suspend fun emit(value: SubscSkuType) {
        val title = drawer.context.getString(R.string.nav_drawer_item_billing)
        // 課金状態に応じた表示ラベルとアイコン
        val (stateLabel: String, icon: Int) = when(value) {
            SubscSkuType.Yet ->
                "" to R.drawable.ic_nav_drawer_billing
            SubscSkuType.NonSubscription ->
                "" to R.drawable.ic_nav_drawer_billing
            SubscSkuType.LightMonthly ->
                "(加入済み)" to R.drawable.ic_nav_drawer_billing_subscribed
            SubscSkuType.LightYearly ->
                "" to R.drawable.ic_nav_drawer_billing_subscribed
            SubscSkuType.PremiumMonthly ->
                "" to R.drawable.ic_nav_drawer_billing_subscribed
            SubscSkuType.PremiumYearly ->
                "" to R.drawable.ic_nav_drawer_billing_subscribed
        }
        // The index is found before itemRef is replaced, because the newly built item is not in
        // the list yet.
        val itemIndex = drawer.items.indexOf(itemRef.element)
        itemRef.element = drawer.createBillingItemOf("$title $stateLabel", icon, RevenueCatWrapper.billingState.value, !drawer.isPremium)
        drawer.items[itemIndex] = itemRef.element
        drawer.epoxyController.setData( drawer.items )
    }

}
