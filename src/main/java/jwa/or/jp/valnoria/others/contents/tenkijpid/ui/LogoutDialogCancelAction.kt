/*
 * Wraps a cancel callback as a function object that first logs a select-content analytics event
 * for the logout dialog's cancel button and then runs the callback.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * ログアウトダイアログのキャンセルボタンクリック時のアクション。
 * @param onCancel キャンセルボタンクリック時のコールバック。
 */
class LogoutDialogCancelAction(
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_LOGOUT_DIALOG_CANCEL_BUTTON)

        onCancel.invoke()
    }
}
