/*
 * Handles the withdraw button by sending a select-content analytics event and then asking the view
 * model to withdraw, using the activity.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class WithdrawAction(
    private val viewModel: MembershipViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        // ==========================================
        // 退会ボタンクリックイベントの送信
        // ==========================================
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_INFO_WITHDRAW_BUTTON)

        // The click event is sent before this call, so it is logged whatever the withdrawal does
        // afterwards.
        viewModel.withdraw(activity)
    }
}
