/*
 * Sets the shared Boolean state to false through updateFlag, undoing what LogoutAction sets.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.runtime.MutableState

internal class LogoutDismissAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        MembershipInformationContent.updateFlag(state, false)
    }
}
