/*
 * Reacts to each authentication state. On a normal or silent sign-in, it fetches the user with
 * that state's access token and passes the result to a user-data collector bound to memberId. On
 * logout, it clears the stored account identifier, publishes a null user and sets the pending flag
 * to true. The reset and any other states only log.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import android.app.Application
import app.resources2.AuthState
import auth.storage.SecureAccountStorage
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

@Suppress("unused", "UNUSED_PARAMETER")
internal class EltavikAuthStateCollector(private val viewModel: MyEltavikViewModel, private val memberId: String) : FlowCollector<AuthState> {

    override suspend fun emit(value: AuthState) = handleAuthState(value)

    private suspend fun handleAuthState(state: AuthState) {
        Timber.d("myEltavikViewModel authManager.state = ${state}")

        when (state) {
            is AuthState.Reset -> { }
            is AuthState.SignInSuccessful -> {
                Timber.d("getAccessToken SignInSuccessful")
                val getTenkijpIDUserUseCase = viewModel.getTenkijpIdMeUseCase()
                // collect suspends this handler until the user flow completes, so the next auth
                // state is not handled before then.
                getTenkijpIDUserUseCase.execute(state.getAccessToken()).collect(
                    EltavikUserDataCollector(viewModel, memberId)
                )
            }

            is AuthState.SilentAuthenticationSuccessful -> {
                Timber.d("getAccessToken SilentAuthenticationSuccessful")
                val getTenkijpIDUserUseCase = viewModel.getTenkijpIdMeUseCase()
                getTenkijpIDUserUseCase.execute(state.getAccessToken()).collect(
                    SignedInUserDataCollector(viewModel, memberId)
                )
            }

            is AuthState.LoggedOut -> {
                // ログアウト完了
                Timber.d("getAccessToken RevokeAuthenticationCompleted")
                // The identifier is removed before observers receive the null user.
                SecureAccountStorage.removeCurrentAccountIdentifier(viewModel.getApplication<Application>())
                viewModel.getUserDataFlow().emit(null)
                viewModel.getIsPendingFlow().emit(true)
            }

            else -> {
                // それ以外の状態
                Timber.d("getAccessToken Error")
            }
        }
    }
}
