/*
 * Signs the user in through MSAL's single-account client without setting a prompt option. execute
 * only starts an asynchronous chain. First it creates the client, then it loads the current
 * account. If no account is stored it calls signIn; otherwise it calls acquireToken for the stored
 * account. Both requests use one scope read from a string resource. Each outcome is pushed into
 * the optional AuthStateHolder: a token on success, a message on failure, idle on cancel. execute
 * returns before any callback runs, so callers must watch AuthStateHolder rather than the return.
 */
package jwa.or.jp.valnoria.id.usecase

import android.app.Activity

import app.resources2.AuthStateHolder
import app.resources2.ResourceIds

import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication.CurrentAccountCallback
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.exception.MsalException

import timber.log.Timber

/**
 * サインインユースケースの実装
 */
class SignInNoPromptUseCaseImpl(private val callback: AuthStateHolder?) : ActivityLaunchUseCase {

    /**
     * Client creation gets the application context and ResourceIds.LayoutRes.dimenMidId as its
     * configuration resource. The with-prompt sign-in and the sign-out pass dimenStartId instead.
     * The activity itself is only used later, to launch the interactive flow.
     */
    override suspend fun execute(activity: Activity) {
        PublicClientApplication.createSingleAccountPublicClientApplication(
            activity.application.applicationContext,
            ResourceIds.LayoutRes.dimenMidId,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication?) {
                    Timber.d("ISingleAccountApplicationCreatedListener onCreated: $application")
                    // A null client ends the chain with the fixed failure message, and no account
                    // lookup or sign-in is attempted.
                    if (application == null) {
                        Timber.e("ISingleAccountApplicationCreatedListener ISingleAccountPublicClientApplication is null")
                        callback?.setAuthenticationError("ログイン失敗")
                        return
                    }
                    // Get the account.
                    application.getCurrentAccountAsync(object : CurrentAccountCallback {
                        override fun onAccountLoaded(activeAccount: IAccount?) {
                            Timber.d("CurrentAccountCallback onTaskCompleted: ${activeAccount?.id}")
                            // No stored account means a fresh sign-in. signIn runs interactively
                            // from the activity with no login hint and the single scope taken from
                            // ResourceIds.MenuRes.stringEndId.
                            if (activeAccount == null) {
                                val parameters = SignInParameters.builder()
                                    .withActivity(activity)
                                    .withLoginHint(null)
                                    .withScopes(listOf(activity.getString(ResourceIds.MenuRes.stringEndId)))
                                    .withCallback(object : AuthenticationCallback {
                                        override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                                            Timber.d("AuthenticationCallback onCreated: accessToken received = ${authenticationResult?.accessToken != null}")
                                            // Only the access token is forwarded, through
                                            // setSignUpSuccessful. The account id is not passed,
                                            // whereas the with-prompt variant calls
                                            // setSignInSuccessful with both.
                                            if (authenticationResult != null) {
                                                callback?.setSignUpSuccessful(
                                                    authenticationResult.accessToken
                                                )
                                            } else {
                                                callback?.setAuthenticationError("ログイン失敗")
                                            }
                                        }

                                        override fun onError(exception: MsalException?) {
                                            Timber.e("AuthenticationCallback onError: $exception")
                                            // A null exception, or one with no message, falls back
                                            // to the generic error text. Any message MSAL gives is
                                            // shown as is.
                                            callback?.setAuthenticationError(exception?.message ?: "エラー")
                                        }

                                        override fun onCancel() {
                                            Timber.d("AuthenticationCallback onCancel")
                                            // A user cancel is not treated as an error: the holder
                                            // is returned to idle, so the UI can offer sign-in
                                            // again.
                                            callback?.setIdle()
                                        }
                                    })
                                    .build()
                                application.signIn(parameters)
                            } else {
                                // A stored account goes to acquireToken for that account, started
                                // from the activity. No prompt option is set here, unlike the
                                // with-prompt variant, which asks for Prompt.LOGIN.
                                val parameters = AcquireTokenParameters.Builder()
                                    .startAuthorizationFromActivity(activity)
                                    .withScopes(listOf(activity.getString(ResourceIds.MenuRes.stringEndId)))
                                    .forAccount(activeAccount)
                                    .withCallback(object : AuthenticationCallback {
                                        override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                                            Timber.d("AuthenticationCallback onCreated: account = ${authenticationResult?.account}")
                                            // This branch handles results the same way as signIn
                                            // above, except that the log records the account
                                            // instead of whether a token arrived.
                                            if (authenticationResult != null) {
                                                callback?.setSignUpSuccessful(
                                                    authenticationResult.accessToken
                                                )
                                            } else {
                                                callback?.setAuthenticationError("ログイン失敗")
                                            }
                                        }

                                        override fun onError(exception: MsalException?) {
                                            Timber.e("AuthenticationCallback onError: $exception")
                                            callback?.setAuthenticationError(exception?.message ?: "エラー")
                                        }

                                        override fun onCancel() {
                                            Timber.d("AuthenticationCallback onCancel")
                                            callback?.setIdle()
                                        }
                                    })
                                    .build()
                                application.acquireToken(parameters)
                            }
                        }

                        override fun onAccountChanged(
                            priorAccount: IAccount?,
                            currentAccount: IAccount?
                        ) {
                            // An account change is only logged. No holder method is called, so
                            // AuthStateHolder keeps whatever state it had before this chain began.
                            Timber.e("CurrentAccountCallback onAccountChanged: prior = $priorAccount current = $currentAccount")
                        }

                        override fun onError(exception: MsalException) {
                            Timber.e("CurrentAccountCallback onError: $exception")
                            // Failure to read the current account ends the chain before any
                            // sign-in. The exception is non-null here; only its message may be
                            // missing.
                            callback?.setAuthenticationError(exception.message ?: "エラー")
                        }
                    })
                }

                override fun onError(exception: MsalException?) {
                    Timber.e("ISingleAccountApplicationCreatedListener onError: $exception")
                    // Client creation failed. As on every path, the result reaches the UI only
                    // when callback is non-null; otherwise it is just logged.
                    callback?.setAuthenticationError(exception?.message ?: "エラー")
                }
            }
        )
    }
}
