/*
 * Holds the current authentication state in one StateFlow that starts at Reset; each method
 * overwrites it with a single AuthState, so collectors see only the latest value, not every step.
 * Only logOut does more than assign, clearing the stored member ID first.
 */
package app.resources2

import android.content.Context
import auth.storage.SecureAccountStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 状態ホルダー
 */
class AuthStateHolder {
    private val mutableState = MutableStateFlow<AuthState>(AuthState.Reset)
    val state = mutableState.asStateFlow()

    /**
     * アイドル状態へ
     */
    fun setIdle() {
        mutableState.value = AuthState.Idle
    }

    /**
     * 認証エラー状態へ
     */
    fun setAuthenticationError(message: String?) {
        // A null message becomes a default text, so AuthenticationError always holds a string.
        mutableState.value = AuthState.AuthenticationError(message ?: "認証エラー")
    }

    /**
     * ローディング状態へ
     */
    fun setLoading() {
        mutableState.value = AuthState.Loading
    }

    /**
     * サインアウト状態へ
     */
    fun setSignedOut() {
        mutableState.value = AuthState.SignedOut
    }

    /**
     * サインイン完了状態へ
     */
    fun setSignInSuccessful(id: String, accessToken: String) {
        // StateFlow skips a value equal to the current one, so repeating a sign-in with the same
        // id and token notifies no collector.
        mutableState.value = AuthState.SignInSuccessful(id, accessToken)
    }

    /**
     * ログアウト完了状態へ
     */
    fun logOut(context: Context) {
        // Removal runs before the state changes, so code reacting to LoggedOut finds no saved ID;
        // removal errors are only logged inside SecureAccountStorage, so LoggedOut is set either
        // way.
        SecureAccountStorage.removeCurrentAccountIdentifier(context)
        mutableState.value = AuthState.LoggedOut
    }

    /**
     * ログインリフレッシュ時状態へ
     */
    fun setRefreshing() {
        mutableState.value = AuthState.Refreshing
    }

    /**
     * サインアップ完了状態へ
     */
    fun setSignUpSuccessful(accessToken: String) {
        mutableState.value = AuthState.SignUpSuccessful(accessToken)
    }

    /**
     * 退会中状態へ
     */
    fun setUnsubscribing() {
        mutableState.value = AuthState.Unsubscribing
    }

    /**
     * サイレントログイン完了状態へ
     */
    fun setSilentAuthenticationSuccessful(id: String, accessToken: String) {
        mutableState.value = AuthState.SilentAuthenticationSuccessful(id, accessToken)
    }

    /**
     * リセット状態へ
     */
    fun reset() {
        mutableState.value = AuthState.Reset
    }


    fun setUnsubscribeSuccessful(id: String,accessToken: String) {
        mutableState.value = AuthState.UnsubscribeSuccessful(id,accessToken)
    }

}
