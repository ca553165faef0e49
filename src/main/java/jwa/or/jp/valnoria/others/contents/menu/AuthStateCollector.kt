/*
 * Turns each AuthState from an auth flow into updates on MenuListScreenViewModel: the menu access
 * level, message and one-shot event flows, stored account data and the Firebase member-status user
 * property. emit passes every value to handleAuthState, whose when picks one branch per state. The
 * sign-in states run signInUseCase and hand its results to a further collector before loading is
 * completed. Reset, Refreshing, SignedOut and Initial leave loading uncompleted.
 */
package jwa.or.jp.valnoria.others.contents.menu

import android.app.Application
import app.resources2.AccountStateHolder
import app.resources2.AuthState
import auth.storage.SecureAccountStorage
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AuthStateCollector(
    private val viewModel: MenuListScreenViewModel
) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        handleAuthState(value)
    }

    private suspend fun handleAuthState(authState: AuthState) {
        Timber.d("MenuListScreenViewModel authManager.state = $authState")
        when (authState) {
            is AuthState.Reset -> {
                // Reset only shows Loading; it does not complete loading or touch account state.
                viewModel.mutableFetchState.emit(MenuAccessLevel.Loading)
            }

            is AuthState.Loading -> {
                viewModel.mutableErrorMessage.emit(null)
                viewModel.mutableFetchState.emit(MenuAccessLevel.General)
                // The shared holder is marked busy and disabled, and the member is recorded as not
                // logged in.
                with(AccountStateHolder) {
                    setLoading(true)
                    setEnabled(false)
                    FirebaseManager.getInstance().setMemberStatusUserProperties(accountId.value, "NOT_LOGGED_IN".lowercase())
                }
                viewModel.loading.complete(Unit)
            }

            is AuthState.Refreshing -> {
                viewModel.mutableLoading.emit(true)
            }

            is AuthState.SignedOut -> {
                viewModel.signedOutFlow.emit(true)
            }

            is AuthState.SignUpSuccessful -> {
                viewModel.mutableErrorMessage.emit(authState.accessToken)
                viewModel.signUpFlow.emit(true)
                FirebaseManager.getInstance().setMemberStatusUserProperties(AccountStateHolder.accountId.value, "LOGGED_IN_PROVISIONAL_REGISTRATION".lowercase())
                viewModel.loading.complete(Unit)
            }

            is AuthState.SignInSuccessful -> {
                viewModel.mutableErrorMessage.emit(authState.accessToken)
                // The identifier is stored before signInUseCase runs, so it is already saved while
                // SignInSuccessCollector handles the result.
                SecureAccountStorage.saveCurrentAccountIdentifier(viewModel.getApplication<Application>(), authState.id)
                SecureAccountStorage.setAccountId(authState.id)
                // collect suspends until the use-case flow completes, so loading.complete below
                // runs only after SignInSuccessCollector has seen every value.
                viewModel.signInUseCase.execute(authState.accessToken).collect(
                    SignInSuccessCollector(viewModel)
                )
                viewModel.loading.complete(Unit)
            }

            is AuthState.SilentAuthenticationSuccessful -> {
                viewModel.mutableErrorMessage.emit(authState.accessToken)
                // Silent sign-in uses the same use case but sends results to LoginStatusCollector
                // and saves no identifier.
                viewModel.signInUseCase.execute(authState.accessToken).collect(
                    LoginStatusCollector(viewModel)
                )
                viewModel.loading.complete(Unit)
            }

            is AuthState.AccountRegistrationCompleted -> {
                viewModel.mutableFetchState.emit(MenuAccessLevel.General)
                // General is emitted before the use case runs; the member status is set to
                // registration complete only after this flow finishes.
                viewModel.signInUseCase.execute(authState.accessToken)
                    .collect(
                        RegistrationAdjustCollector(viewModel)
                    )
                FirebaseManager.getInstance().setMemberStatusUserProperties(AccountStateHolder.accountId.value, "LOGGED_IN_REGISTRATION_COMPLETE".lowercase())
                viewModel.loading.complete(Unit)
            }

            is AuthState.Initial -> {
                viewModel.initialFlow.emit(true)
                viewModel.mutableErrorMessage.emit(null)
            }

            is AuthState.LoggedOut -> {
                // All four flows receive true in this order before the member status is reset.
                viewModel.mutableFetchState.emit(MenuAccessLevel.General)
                viewModel.needSignUpFlow.emit(true)
                viewModel.signOutCompletedFlow.emit(true)
                viewModel.loginRequiredFlow.emit(true)
                FirebaseManager.getInstance().setMemberStatusUserProperties(AccountStateHolder.accountId.value, "NOT_LOGGED_IN".lowercase())
                viewModel.loading.complete(Unit)
            }

            is AuthState.AuthenticationError -> {
                viewModel.mutableFetchState.emit(MenuAccessLevel.General)
                viewModel.loading.complete(Unit)
            }

            is AuthState.Unsubscribing -> {
                viewModel.unsubscribeFlow.emit(true)
                viewModel.loading.complete(Unit)
            }

            is AuthState.UnsubscribeSuccessful -> {
                // Unsubscribe clears the in-memory account id, the stored identifier and the
                // membership login history, then asks for sign-up and login again.
                AccountStateHolder.setAccountId(null)
                SecureAccountStorage.removeCurrentAccountIdentifier(viewModel.getApplication<Application>())
                SecureAccountStorage.clearMembershipLoginHistory(viewModel.getApplication<Application>())
                viewModel.needSignUpFlow.emit(true)
                viewModel.mutableFetchState.emit(MenuAccessLevel.General)
                viewModel.loginRequiredFlow.emit(true)
                FirebaseManager.getInstance().setMemberStatusUserProperties(AccountStateHolder.accountId.value, "NOT_LOGGED_IN".lowercase())
                viewModel.loading.complete(Unit)
            }

            else -> {
                // Any state not matched above falls back to General access and completes loading.
                viewModel.mutableFetchState.emit(MenuAccessLevel.General)
                viewModel.loading.complete(Unit)
            }
        }
    }
}
