/*
 * Turns each authentication state into view model updates. A successful sign-in fetches user data
 * with the access token and passes it on. A logout clears user data and the stored account state.
 * A successful unsubscribe calls the unsubscribe use case and maps its status code to the
 * completion, not-found or error flows. Branches that call a use case collect its flow inside
 * emit, so the next state waits until that flow finishes.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import app.resources2.AccountStateHolder
import app.resources2.AuthState
import auth.storage.SecureAccountStorage
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.firebase.AdjustEvents
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class AuthStateCollector(
    private val viewModel: MembershipInformationViewModel
) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        Timber.d("MembershipInfomationViewModel authManager.state = $value")
        when (value) {
            is AuthState.Reset -> Unit
            is AuthState.SignInSuccessful -> {
                Timber.d("getAccessToken SignInSuccessful")
                // Every value the use case emits goes to the user-data flow, so one sign-in may
                // cause several updates.
                viewModel.getUserDataUseCase
                    .execute(value.accessToken)
                    .collect {
                        viewModel.getUserDataFlow().emit(it)
                    }
            }

            is AuthState.SilentAuthenticationSuccessful -> {
                Timber.d("getAccessToken SilentAuthenticationSuccessful")
                viewModel.getUserDataUseCase
                    .execute(value.accessToken)
                    .collect {
                        viewModel.getUserDataFlow().emit(it)
                    }
            }

            is AuthState.LoggedOut -> {
                Timber.d("getAccessToken RevokeAuthenticationCompleted")
                viewModel.getUserDataFlow().emit(null)
                viewModel.getSignedOutFlow().emit(true)
                // Clear the stored account state after sign-out
                SecureAccountStorage.removeCurrentAccountIdentifier(
                    viewModel.getApplication()
                )
                AccountStateHolder.setAccountId(null)
                AccountStateHolder.setLoading(true)
                // The account id is read back from the holder after the reset above and is sent
                // with the lowercase not-logged-in status.
                FirebaseManager.instance.setMemberStatusUserProperties(
                    AccountStateHolder.getAccountId().value,
                    "NOT_LOGGED_IN".lowercase()
                )
            }

            is AuthState.UnsubscribeSuccessful -> {
                viewModel.getUnsubscribeUseCase
                    .execute(value.accessToken)
                    .collect {
                        // A null code is ignored, and any code other than SUCCESS or
                        // OBJECT_ID_NOT_FOUND counts as a failed cancellation.
                        when (it) {
                            null -> Unit
                            // On success, the analytics event, the completion signal and the
                            // attribution event are sent in that order.
                            TenkijpIdStatusCode.SUCCESS.code -> {
                                FirebaseManager.instance
                                    .sendEvent(FirebaseEvents.MEMBERSHIP_CANCELLATION_COMPLETED)
                                viewModel.getCancelCompletedFlow().emit(true)
                                Adjust.trackEvent(
                                    AdjustEvent(
                                        AdjustEvents.MEMBERSHIP_CANCEL.adjustEventToken
                                    )
                                )
                            }

                            TenkijpIdStatusCode.OBJECT_ID_NOT_FOUND.code -> {
                                viewModel.getNotFoundFlow().emit(true)
                            }

                            else -> {
                                // A failure emits both an error and a false completion, so
                                // observers of either flow see that the cancellation did not
                                // finish.
                                viewModel.getCancelErrorFlow().emit(true)
                                viewModel.getCancelCompletedFlow().emit(false)
                            }
                        }
                    }
            }

            else -> {
                // Any other state is only logged.
                Timber.d("getAccessToken Error")
            }
        }
    }
}
