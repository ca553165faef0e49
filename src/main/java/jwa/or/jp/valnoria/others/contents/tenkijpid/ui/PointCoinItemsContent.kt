/*
 * Renders the member card of the membership list. The card gets the coin balance from the current
 * UI state, and its four help and point links are wired to view model handlers.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel

/**
 * Compose user points and coin items.
 */
internal class PointCoinItemsContent(
    private val viewModel: MembershipInformationViewModel,
    private val state: State<*>
) {

    /**
     * Compose points and coin items.
     */
    @Composable
    fun LazyItemScope.composeItem() {
        val uiState = readUiState(state = state)
        // The balance is null when the UI state has no panel, and MembersCard receives that null
        // as it is.
        MembersCard(
            coinBalance = uiState.panel?.balance,
            onClickApplyPointCoinHelp = viewModel::onClickApplyPointCoinHelp,
            onClickPointAndCoinHelp = viewModel::onClickPointAndCoinHelp,
            onClickPointHistory = viewModel::onClickPointHistory,
            onClickPointExchange = viewModel::onClickPointExchange
        )
    }
}
