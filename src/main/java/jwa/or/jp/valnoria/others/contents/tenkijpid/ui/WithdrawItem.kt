/*
 * Renders the withdrawal row. A tap logs a select-content analytics event and then passes the
 * Activity to the view model's withdraw.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

class WithdrawItem(
    private val viewModel: MembershipInformationViewModel,
    private val activity: Activity
) {
    @Composable
    fun LazyItemScope.content() {
        MemberShipItem(
            text = "退会",
            onClick = { onWithdrawClick(viewModel, activity) }
        )
    }

    /**
     * No coroutine is launched: withdraw is called directly from the click handler on the main
     * thread, after the event has been sent.
     */
    private fun onWithdrawClick(
        viewModel: MembershipInformationViewModel,
        activity: Activity
    ) {
        FirebaseManager.instance
            .sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_INFO_WITHDRAW_BUTTON)
        viewModel.withdraw(activity)
    }
}
