/*
 * Turns authentication states into navigation on the membership browser view model, which collects
 * its session flow with this collector. Loading leads to provisional registration, a sign-up
 * success starts member registration with its access token, and reset or any other state does
 * nothing.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import app.resources2.AuthState
import auth.storage.SecureAccountStorage
import kotlinx.coroutines.flow.FlowCollector

internal class BrowserEventCollector(private val viewModel: MembershipBrowserViewModel) :
    FlowCollector<AuthState> {

    override suspend fun emit(value: AuthState) {
        handleEvent(value)
    }

    private fun handleEvent(authState: AuthState) {
        when (authState) {
            // ログアウト（またはリセット）
            is AuthState.Reset -> {}
            // 認証中
            is AuthState.Loading -> {
                viewModel.navigateRegistrationProvisionalMembership()
            }
            // 認証完了
            is AuthState.SignUpSuccessful -> {
                viewModel.startRegistrationMember(authState.accessToken)
            }
            // 認証済み
            is AuthState.SilentAuthenticationSuccessful -> {
                // Silent sign-in counts as membership only when an account identifier is stored;
                // otherwise it falls back to provisional registration.
                val userId = SecureAccountStorage.getCurrentAccountIdentifier(
                    viewModel.getApplication()
                )
                if (userId != null) {
                    viewModel.startRegistrationMember(authState.accessToken)
                } else {
                    viewModel.navigateRegistrationProvisionalMembership()
                }
            }
            else -> {}
        }
    }
}
