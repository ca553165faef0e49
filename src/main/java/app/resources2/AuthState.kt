package app.resources2

/**
 * 認証状態を表す
 */
sealed class AuthState {

    /**
     * 認証前
     */
    object Initial: AuthState()

    /**
     * ログイン時状態
     * @property id ログインID
     * @property accessToken アクセストークン
     */
    data class SignInSuccessful(val id: String, val accessToken: String): AuthState()

    /**
     * ログインリフレッシュ時状態
     */
    object Refreshing : AuthState()

    /**
     * サインアップ状態
     * @property accessToken アクセストークン
     */
    data class SignUpSuccessful(val accessToken: String) : AuthState()

    /**
     * サインイン失敗状態
     */
    data class AuthenticationError(val message: String) : AuthState()

    /**
     * ローディング状態
     */
    object Loading : AuthState()

    /**
     * 待機状態
     */
    object Idle: AuthState()

    /**
     * サインアウト済み
     */
    object SignedOut : AuthState()

    /**
     * ログアウト
     */
    object LoggedOut : AuthState()

    /**
     * 退会中
     */
    object Unsubscribing : AuthState()

    /**
     * アカウント登録完了
     * @property accessToken アクセストークン
     */
    data class AccountRegistrationCompleted(var accessToken: String? = null): AuthState()

    /**
     * サイレント認証状態
     * @property id アカウントID（会員ID）
     * @property accessToken アクセストークン
     */
    data class SilentAuthenticationSuccessful(val id: String, val accessToken: String) : AuthState()

    /**
     * リセット
     */
    object Reset : AuthState()

    /**
     * 退会完了
     * @property id アカウントID（会員ID）
     * @property accessToken アクセストークン
     */
    data class UnsubscribeSuccessful(val id: String, val accessToken: String) : AuthState()
}
