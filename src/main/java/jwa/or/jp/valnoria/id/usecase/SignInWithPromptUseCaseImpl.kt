/*
 * Signs the user in through MSAL's single-account client, always forcing the login screen with
 * Prompt.LOGIN. The flow is asynchronous. It creates the client, loads the current account, and
 * then calls either signIn (no stored account) or acquireToken (stored account), with one scope
 * from a string resource. Success stores both the account id and the access token in the optional
 * AuthStateHolder. Failures store a message and a cancel returns the holder to idle. execute
 * returns as soon as creation is requested, so results are only visible through AuthStateHolder.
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
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.exception.MsalException

import timber.log.Timber

/**
 * サインインユースケースの実装
 */
class SignInWithPromptUseCaseImpl(private val callback: AuthStateHolder?) : ActivityUseCase {

    /**
     * ResourceIds.LayoutRes.dimenStartId is the MSAL configuration resource here, the same one the
     * sign-out uses. The no-prompt sign-in uses dimenMidId. The client is built on the application
     * context, while the activity is kept for launching the interactive step.
     */
    override suspend fun execute(activity: Activity) {
        PublicClientApplication.createSingleAccountPublicClientApplication(
            activity.application.applicationContext,
            ResourceIds.LayoutRes.dimenStartId,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication?) {
                    Timber.d("ISingleAccountApplicationCreatedListener onCreated: $application")
                    // Without a client nothing else can run, so the fixed failure message is set
                    // and the account lookup is skipped.
                    if (application == null) {
                        Timber.e("ISingleAccountApplicationCreatedListener ISingleAccountPublicClientApplication is null")
                        callback?.setAuthenticationError("ログイン失敗")
                        return
                    }
                    // Get the account.
                    application.getCurrentAccountAsync(object : CurrentAccountCallback {
                        override fun onAccountLoaded(activeAccount: IAccount?) {
                            Timber.d("CurrentAccountCallback onTaskCompleted: ${activeAccount?.id}")
                            // With no stored account, signIn starts a first login with no hint.
                            // Prompt.LOGIN makes the user enter credentials even if a browser
                            // session exists.
                            if (activeAccount == null) {
                                val parameters = SignInParameters.builder()
                                    .withActivity(activity)
                                    .withLoginHint(null)
                                    .withScopes(listOf(activity.getString(ResourceIds.MenuRes.stringEndId)))
                                    .withPrompt(Prompt.LOGIN)
                                    .withCallback(object : AuthenticationCallback {
                                        override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                                            Timber.d("AuthenticationCallback onCreated: accessToken received = ${authenticationResult?.accessToken != null}")
                                            // Both the account id and the token go to
                                            // setSignInSuccessful. MSAL's result always carries an
                                            // account, so reading account.id needs no null check.
                                            if (authenticationResult != null) {
                                                callback?.setSignInSuccessful(
                                                    authenticationResult.account.id,
                                                    authenticationResult.accessToken
                                                )
                                            } else {
                                                // A null result on success is still treated as a
                                                // failed login, so the holder never stores an empty
                                                // sign-in.
                                                callback?.setAuthenticationError("ログイン失敗")
                                            }
                                        }

                                        override fun onError(exception: MsalException?) {
                                            Timber.e("AuthenticationCallback onError: $exception")
                                            // This falls back to the generic error text when the
                                            // exception or its message is null.
                                            callback?.setAuthenticationError(exception?.message ?: "エラー")
                                        }

                                        override fun onCancel() {
                                            Timber.d("AuthenticationCallback onCancel")
                                            // Cancel is a normal outcome, not an error: the holder
                                            // goes back to idle.
                                            callback?.setIdle()
                                        }
                                    })
                                    .build()
                                application.signIn(parameters)
                            } else {
                                // An existing account is re-authenticated with acquireToken for
                                // that account. Prompt.LOGIN still forces the credential screen
                                // instead of reusing the cached session.
                                val parameters = AcquireTokenParameters.Builder()
                                    .startAuthorizationFromActivity(activity)
                                    .withScopes(listOf(activity.getString(ResourceIds.MenuRes.stringEndId)))
                                    .withPrompt(Prompt.LOGIN)
                                    .forAccount(activeAccount)
                                    .withCallback(object : AuthenticationCallback {
                                        override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                                            // Success and failure are handled exactly as in the
                                            // signIn branch above; only the log line differs,
                                            // printing the account.
                                            Timber.d("AuthenticationCallback onCreated: account = ${authenticationResult?.account}")
                                            if (authenticationResult != null) {
                                                callback?.setSignInSuccessful(
                                                    authenticationResult.account.id,
                                                    authenticationResult.accessToken
                                                )
                                            } else {
                                                callback?.setAuthenticationError("ログイン失敗")
                                            }
                                        }

                                        override fun onError(exception: MsalException?) {
                                            Timber.e("AuthenticationCallback onError: $exception")
                                            // This uses the same message fallback as every other
                                            // error path in this chain.
                                            callback?.setAuthenticationError(exception?.message ?: "エラー")
                                        }

                                        override fun onCancel() {
                                            Timber.d("AuthenticationCallback onCancel")
                                            // Here too, a cancel returns the holder to idle rather
                                            // than reporting an error.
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
                            // An account change is only logged. Nothing is set on the holder, so
                            // it keeps its previous state.
                            Timber.e("CurrentAccountCallback onAccountChanged: prior = $priorAccount current = $currentAccount")
                        }

                        override fun onError(exception: MsalException) {
                            Timber.e("CurrentAccountCallback onError: $exception")
                            // The account lookup failed, so no sign-in starts and the lookup's
                            // message, or the generic text, is stored.
                            callback?.setAuthenticationError(exception.message ?: "エラー")
                        }
                    })
                }

                override fun onError(exception: MsalException?) {
                    Timber.e("ISingleAccountApplicationCreatedListener onError: $exception")
                    // Client creation failed. With a null callback this and every other outcome
                    // are only logged.
                    callback?.setAuthenticationError(exception?.message ?: "エラー")
                }
            }
        )
    }
}
