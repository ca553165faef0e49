/*
 * Runs the view model's billing-state check, then calls onBillingStateChecked once that check
 * returns.
 */
package jwa.or.jp.valnoria.others.contents.menu

import kotlinx.coroutines.CoroutineScope

class CheckBillingStateCoroutine(
    private val viewModel: MenuListScreenViewModel
 ) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.checkBillingStateStatic()
        viewModel.onBillingStateChecked()
    }
}
