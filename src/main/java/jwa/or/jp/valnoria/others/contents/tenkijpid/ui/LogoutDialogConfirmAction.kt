/*
 * A function object for the logout dialog's confirm button that logs the button tap and a
 * logout-completed analytics event, then asks the view model to log out using the held activity.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity

import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * ログアウトダイアログの確認ボタンクリック時のアクション。
 * @param viewModel [MembershipViewModel]
 * @param activity [Activity]
 */
class LogoutDialogConfirmAction(
    private val viewModel: MembershipViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_LOGOUT_DIALOG_LOGOUT_BUTTON)
        // Both events are sent before logout is called, so they record the tap and not the outcome
        // of the logout call.
        FirebaseManager.instance.sendEvent(FirebaseEvents.MEMBERSHIP_LOGOUT_COMPLETED)
        viewModel.logout(activity)
    }
}
