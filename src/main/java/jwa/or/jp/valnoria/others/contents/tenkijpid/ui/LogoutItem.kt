/*
 * Renders the logout row. A tap logs a select-content analytics event and then sets the
 * caller-owned Boolean state to true through MembershipInfoContent.updateFlag, so composables
 * reading that state recompose.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

class LogoutItem(
    private val state: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.content() {
        MemberShipItem(
            text = "ログアウト",
            onClick = { onLogoutClick(state) }
        )
    }

    /**
     * Receives the class's own state field; the analytics event is always sent before the flag
     * changes.
     */
    private fun onLogoutClick(state: MutableState<Boolean>) {
        FirebaseManager.instance
            .sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_INFO_LOGOUT_BUTTON)
        MembershipInfoContent.updateFlag(state, true)
    }
}
