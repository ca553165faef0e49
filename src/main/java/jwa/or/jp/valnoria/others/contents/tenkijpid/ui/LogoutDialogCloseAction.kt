/*
 * Wraps a dismiss callback as a function object: on invoke it logs the logout dialog close-button
 * event, then calls onDismiss.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class LogoutDialogCloseAction(private val onDismiss: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_LOGOUT_DIALOG_CLOSE_BUTTON)
        onDismiss()
    }
}
