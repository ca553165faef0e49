package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.runtime.h3_2

internal class LogoutDismissAction(
    private val state: h3_2<Boolean>
) : () -> Unit {
    /**
     * Clears the flag set by LogoutAction without logging any event.
     */
    override fun invoke() {
        MembershipInformationContent.updateFlag(state, false)
    }
}
