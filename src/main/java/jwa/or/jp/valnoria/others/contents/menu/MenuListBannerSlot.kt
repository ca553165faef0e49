/*
 * Shows the SpecialOffers banner only when isSugotoku() is false and the subscription type is not
 * LightMonthly.
 */
package jwa.or.jp.valnoria.others.contents.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.contents.menu.subview.SpecialOffers
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType

class MenuListBannerSlot(
    private val subscriptionState: State<SubscSkuType>,
    private val clickAction: () -> Unit
) {
    @Composable
    fun render() {
        // Reading subscriptionState.value inside render makes this slot recompose on subscription
        // changes, so the banner appears or disappears with it.
        if (!PlatformHolder.instance.isSugotoku() && subscriptionState.value != SubscSkuType.LightMonthly) {
            SpecialOffers(clickAction)
        }
    }
}
