/*
 * Implements the app's AuthenticationProvider on top of MSAL single-account client applications,
 * using three separate MsalAppProvider instances for sign-in, sign-up and unsubscribe flows.
 * Private helpers turn MSAL's callback APIs into suspending functions with
 * suspendCancellableCoroutine: each success callback resumes with the result, and each error
 * resumes with an exception. The public methods fetch the relevant application with get(), look up
 * its current account, and then pick silent, interactive-token or full sign-in flows. The class
 * holds no mutable state, so the order between calls is governed by the account each MSAL
 * application has cached.
 */
package jwa.or.jp.valnoria.others.infra.authenticator

import android.app.Activity

import resources.R

import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException

import jwa.or.jp.valnoria.others.infra.datasource.AuthLoginResult
import jwa.or.jp.valnoria.others.infra.datasource.AuthenticationProvider

import jwa.or.jp.valnoria.id.datasource.auth.MsalAppProvider

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The three MsalAppProvider values are kept apart so each flow works on its own application and
 * its own cached account. authoritySignin and authoritySignup are used only by getAccessToken, and
 * scopes is used only by unsubscribe and getAccessToken.
 */
class MsalAuthenticationProvider(
    private val signInMsal: MsalAppProvider,
    private val signUpMsal: MsalAppProvider,
    private val unsubscribeMsal: MsalAppProvider,
    private val authoritySignin: String,
    private val authoritySignup: String,
    private val scopes: List<String>
) : AuthenticationProvider {

    /**
     * Requests a token for an already-known account without UI, against an explicit authority, and
     * suspends until the SilentAuthenticationCallback fires.
     */
    private suspend fun acquireTokenSilently(
        application: ISingleAccountPublicClientApplication,
        authority: String, account: IAccount,
        scopes: List<String>
    ): IAuthenticationResult {
        return suspendCancellableCoroutine { continuation ->
            application.acquireTokenSilentAsync(
                AcquireTokenSilentParameters.Builder()
                    .fromAuthority(authority).forAccount(account).withScopes(scopes)
                    .withCallback(object : SilentAuthenticationCallback {
                        override fun onSuccess(authenticationResult: IAuthenticationResult) {
                            // The isActive guard drops a result that arrives after the awaiting
                            // coroutine was cancelled.
                            if (continuation.isActive) continuation.resume(authenticationResult)
                        }

                        override fun onError(exception: MsalException?) {
                            // MSAL may pass a null exception, so a generic IllegalStateException
                            // is substituted to make sure the coroutine always resumes with a
                            // failure.
                            if (continuation.isActive) continuation.resumeWithException(
                                exception ?: IllegalStateException("Silent auth error")
                            )
                        }
                    })
                    .build()
            )
        }
    }

    /**
     * Shows MSAL UI from the given activity to get a token for an existing account. withPrompt is
     * applied only when prompt is non-null, so by default the builder's own prompt behaviour is
     * kept.
     */
    private suspend fun acquireTokenInteractively(
        application: ISingleAccountPublicClientApplication,
        activity: Activity, scopes: List<String>, account: IAccount, prompt: Prompt? = null
    ): IAuthenticationResult {
        return suspendCancellableCoroutine { continuation ->
            application.acquireToken(
                AcquireTokenParameters.Builder()
                    .startAuthorizationFromActivity(activity).withScopes(scopes)
                    .forAccount(account)
                    .withCallback(object : AuthenticationCallback {
                        override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                            when (authenticationResult) {
                                null -> continuation.resumeWithException(
                                    IllegalStateException("MSAL acquireToken: null result")
                                )
                                else -> continuation.resume(authenticationResult)
                            }
                        }

                        override fun onError(exception: MsalException?) {
                            continuation.resumeWithException(
                                exception ?: IllegalStateException(
                                    "MSAL acquireToken error"
                                )
                            )
                        }

                        // When the user backs out of the UI, the caller receives a
                        // CancellationException rather than an MsalException.
                        override fun onCancel() {
                            continuation.resumeWithException(
                                CancellationException("MSAL acquireToken cancelled")
                            )
                        }
                    })
                    .apply { if (prompt != null) this.withPrompt(prompt) }
                    .build()
            )
        }
    }

    /**
     * Yields null when the application has no signed-in account, which callers use to choose
     * between signing in and refreshing a token; load errors are rethrown to the caller.
     */
    private suspend fun getCurrentAccount(
        application: ISingleAccountPublicClientApplication
    ): IAccount? {
        return suspendCancellableCoroutine { continuation ->
            application.getCurrentAccountAsync(
                object : ISingleAccountPublicClientApplication.CurrentAccountCallback {
                    override fun onAccountLoaded(activeAccount: IAccount?) {
                        continuation.resume(activeAccount)
                    }

                    override fun onAccountChanged(
                        priorAccount: IAccount?,
                        currentAccount: IAccount?
                    ) {
                    }

                    override fun onError(exception: MsalException) {
                        continuation.resumeWithException(exception)
                    }
                }
            )
        }
    }

    /**
     * Performs a first-time interactive sign-in with no account, optionally pre-filling the user
     * name through loginHint; null results and errors are converted to exceptions the same way as
     * in acquireTokenInteractively.
     */
    private suspend fun signInInteractively(
        application: ISingleAccountPublicClientApplication,
        activity: Activity, scopes: List<String>, loginHint: String? = null, prompt: Prompt? = null
    ): IAuthenticationResult {
        return suspendCancellableCoroutine { continuation ->
            val parameters = SignInParameters.builder()
                .withActivity(activity).withScopes(scopes).withLoginHint(loginHint)
                .withCallback(object : AuthenticationCallback {
                    override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                        when (authenticationResult) {
                            null -> continuation.resumeWithException(
                                IllegalStateException("MSAL signIn: null result")
                            )
                            else -> continuation.resume(authenticationResult)
                        }
                    }

                    override fun onError(exception: MsalException?) {
                        continuation.resumeWithException(exception ?: IllegalStateException("MSAL signIn error"))
                    }

                    override fun onCancel() {
                        continuation.resumeWithException(
                            CancellationException("MSAL signIn cancelled")
                        )
                    }
                })
                .apply { if (prompt != null) this.withPrompt(prompt) }
                .build()
            // The callback is attached to the parameters before signIn starts, so it is in place
            // when MSAL reports the outcome.
            application.signIn(parameters)
        }
    }

    /**
     * Clears the account cached by the given application; resumes with Unit once MSAL confirms.
     */
    private suspend fun signOutAccount(application: ISingleAccountPublicClientApplication) {
        return suspendCancellableCoroutine { continuation ->
            application.signOut(
                object : ISingleAccountPublicClientApplication.SignOutCallback {
                    override fun onSignOut() {
                        continuation.resume(Unit)
                    }

                    override fun onError(exception: MsalException) {
                        continuation.resumeWithException(exception)
                    }
                }
            )
        }
    }

    /**
     * Uses the sign-up application and reads its scope from the msal_scope string resource instead
     * of the constructor's scopes list.
     */
    override suspend fun register(
        activity: Activity,
    ): String {
        val signUpApplication = signUpMsal.get()
        val scopes = listOf(activity.getString(R.string.msal_scope))
        val account = getCurrentAccount(signUpApplication)

        // An account already cached in the sign-up application gets a token through the
        // interactive path, returning early; otherwise the code falls through to a fresh sign-in.
        account?.let {
            val result = acquireTokenInteractively(
                application = signUpApplication, activity = activity, scopes = scopes,
                account = it
            )
            return result.accessToken
        }

        val result = signInInteractively(
            application = signUpApplication, activity = activity, scopes = scopes,
        )

        return result.accessToken

    }

    /**
     * The unsubscribe flow needs an account already signed into the unsubscribe application, and
     * it fails fast with IllegalStateException otherwise.
     */
    override suspend fun unsubscribe(
        activity: Activity,
    ): String {
        val unsubscribeApplication = unsubscribeMsal.get()
        val account = getCurrentAccount(unsubscribeApplication)
            ?: throw IllegalStateException("No active account found")

        val result = acquireTokenInteractively(
            application = unsubscribeApplication, activity = activity, scopes = scopes,
            account = account
        )

        return result.accessToken

    }

    /**
     * Gets a token without UI, so it needs no Activity but needs a prior login in the sign-in
     * application.
     */
    override suspend fun getAccessToken(): String {
        val signInAppProvider = signInMsal.get()
        val account = getCurrentAccount(signInAppProvider) ?: throw IllegalStateException("No active account found")
        // The authority is chosen by checking the account id for "b2c_1a_signup". For example, an
        // id containing "…-b2c_1a_signup" selects authoritySignup, and any other id selects
        // authoritySignin.
        val authority = when {
            account.id.contains("b2c_1a_signup") -> authoritySignup
            else -> authoritySignin
        }
        return acquireTokenSilently(
            application = signInAppProvider, scopes = scopes,
            authority = authority, account = account
        ).accessToken ?: throw IllegalStateException("No active account found")
    }

    /**
     * Prompt.LOGIN is passed on both branches, so the user is asked for credentials even when an
     * account is already cached.
     */
    override suspend fun login(activity: Activity): AuthLoginResult {
        val signInApp = signInMsal.get()
        val scopes = listOf(activity.getString(R.string.msal_scope))

        val account = getCurrentAccount(signInApp)

        // サインインを実施
        val result = when (account) {
            null -> signInInteractively(
                application = signInApp, activity = activity, scopes = scopes, prompt = Prompt.LOGIN
            )
            else -> {
                acquireTokenInteractively(
                    application = signInApp, activity = activity, scopes = scopes,
                    prompt = Prompt.LOGIN, account = account
                )
            }
        }
        // Returns both the access token and the MSAL account id, which comes from the result
        // rather than from the earlier lookup.
        return AuthLoginResult(result.accessToken, result.account.id)
    }

    /**
     * Only the sign-in application is signed out, so any account cached by the sign-up or
     * unsubscribe application stays in place.
     */
    override suspend fun logout() {
        val signInApp = signInMsal.get()
        signOutAccount(application = signInApp)
    }
}
