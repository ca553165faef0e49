/*
 * Removes the stored account identifier, clears the in-memory account id, then reports the member
 * status to Firebase as "not_logged_in" (the lowercased constant).
 */
package jwa.or.jp.valnoria.others.contents.menu

import app.resources2.AccountStateHolder
import auth.storage.SecureAccountStorage

import android.app.Activity

import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager

/**
 * アカウント識別IDリセット coroutine
 */
class ResetAccountIdentifierCoroutine(
    private val activity: Activity,
) {
    suspend fun run() {
        SecureAccountStorage.removeCurrentAccountIdentifier(activity)
        // Reset account id state
        AccountStateHolder.setAccountId(null)

        // Update Firebase member status user properties
        FirebaseManager.getInstance()
            .setMemberStatusUserProperties(AccountStateHolder.accountId.value, "NOT_LOGGED_IN".lowercase())
    }
}
