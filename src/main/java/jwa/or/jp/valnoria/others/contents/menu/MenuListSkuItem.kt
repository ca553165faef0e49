/*
 * Shows the Subscribe composable with the view model, the click action and the current
 * SubscSkuType read from the state.
 */
package jwa.or.jp.valnoria.others.contents.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import jwa.or.jp.valnoria.others.contents.menu.subview.Subscribe
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType

class MenuListSkuItem(
    private val viewModel: MenuListScreenViewModel,
    private val skuState: State<SubscSkuType>,
    private val clickAction: () -> Unit
) {
    @Composable
    fun render(scope: androidx.compose.foundation.lazy.LazyItemScope) {
        // Reading skuState.value during composition makes this row recompose when the SKU type
        // changes.
        val skSku = skuState.value
        Subscribe(viewModel, skSku, clickAction)
    }
}
