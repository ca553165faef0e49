/*
 * Handles the logout button by sending a select-content analytics event and then setting the given
 * Compose Boolean state to true through MembershipInformationContent.updateFlag.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.runtime.MutableState
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class LogoutAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // ==========================================
        // ログアウトボタンクリックイベントの送信
        // ==========================================
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_INFO_LOGOUT_BUTTON)

        // This sets the flag to true, and LogoutDismissAction sets the same flag back to false.
        MembershipInformationContent.updateFlag(state, true)
    }
}
