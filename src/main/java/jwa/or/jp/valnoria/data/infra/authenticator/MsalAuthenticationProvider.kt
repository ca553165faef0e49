/*
 * Implements the authentication data source on top of MSAL single-account clients. It wraps MSAL's
 * callback APIs in suspend functions and returns every public outcome as a Kotlin Result. Each
 * public operation first gets a client from one of three injected suspend factories, then looks up
 * that client's cached account. It then chooses between an interactive sign-in, an interactive
 * token request for that account, or a silent token refresh. The private wrappers turn MSAL
 * errors, user cancellation and null results into exceptions, which runCatching in the public
 * methods captures.
 */
package jwa.or.jp.valnoria.data.infra.authenticator

import android.app.Activity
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
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.data.datasource.remote.AuthenticationData
import jwa.or.jp.valnoria.data.datasource.remote.AuthenticationDataSource
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The factories are invoked anew on every public call, so the instance each returns decides which
 * MSAL configuration a flow runs against. The two authorities are used only by the silent refresh.
 * The scopes list serves getAccessToken and unsubscribe, while signin and signup build their scope
 * list from a string resource.
 */
class MsalAuthenticationProvider(
    private val signInMsal: suspend () -> ISingleAccountPublicClientApplication,
    private val signUpMsal: suspend () -> ISingleAccountPublicClientApplication,
    private val unsubscribeMsal: suspend () -> ISingleAccountPublicClientApplication,
    private val authoritySignin: String,
    private val authoritySignup: String,
    private val scopes: List<String>,
) : AuthenticationDataSource {
    /**
     * Refreshes a token without UI for a known account against the given authority, suspending
     * until one of the two callbacks resumes the continuation.
     */
    private suspend fun acquireTokenSilentSuspend(
        application: ISingleAccountPublicClientApplication,
        authority: String,
        account: IAccount,
        scopes: List<String>,
    ): IAuthenticationResult = suspendCancellableCoroutine { cont ->
        application.acquireTokenSilentAsync(
            AcquireTokenSilentParameters
                .Builder()
                .fromAuthority(authority)
                .forAccount(account)
                .withScopes(scopes)
                .withCallback(
                    object : SilentAuthenticationCallback {
                        override fun onError(exception: MsalException?) {
                            // The isActive check skips resuming once the continuation is cancelled
                            // or already resumed, so a late or repeated callback cannot resume it
                            // a second time.
                            if (cont.isActive) {
                                // A null MsalException is replaced, so the caller still receives a
                                // non-null cause.
                                cont.resumeWithException(
                                    exception ?: IllegalStateException("Silent auth error"),
                                )
                            }
                        }

                        override fun onSuccess(authenticationResult: IAuthenticationResult) {
                            if (cont.isActive) cont.resume(authenticationResult)
                        }
                    },
                ).build(),
        )
    }

    /**
     * Interactive token request for an already cached account, launched from the given activity.
     * Unlike the silent path it sets no authority, and each callback resumes the continuation
     * directly.
     */
    private suspend fun acquireTokenSuspend(
        application: ISingleAccountPublicClientApplication,
        activity: Activity,
        scopes: List<String>,
        account: IAccount,
        prompt: Prompt? = null,
    ): IAuthenticationResult = suspendCancellableCoroutine { cont ->
        val builder =
            AcquireTokenParameters
                .Builder()
                .startAuthorizationFromActivity(activity)
                .withScopes(scopes)
                .forAccount(account)
                .withCallback(
                    object : AuthenticationCallback {
                        // User dismissal surfaces as a CancellationException. Because runCatching
                        // catches every Throwable, the public callers return it as a failed Result
                        // instead of letting it propagate.
                        override fun onCancel() {
                            cont.resumeWithException(
                                CancellationException("MSAL acquireToken cancelled"),
                            )
                        }

                        override fun onError(exception: MsalException?) {
                            cont.resumeWithException(
                                exception ?: IllegalStateException("MSAL acquireToken error"),
                            )
                        }

                        // MSAL may pass null here; a null result becomes an IllegalStateException
                        // so the suspend function's non-null return type holds.
                        override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                            if (authenticationResult != null) {
                                cont.resume(authenticationResult)
                            } else {
                                cont.resumeWithException(
                                    IllegalStateException(
                                        "MSAL acquireToken: null result",
                                    ),
                                )
                            }
                        }
                    },
                )

        // The prompt is applied only when one is passed; with null the builder is left with MSAL's
        // default prompt behaviour.
        prompt?.let { builder.withPrompt(it) }

        application.acquireToken(builder.build())
    }

    /**
     * Null means no account is cached for this client, and the public methods use that to pick
     * between signing in and acquiring a token for the existing account.
     */
    private suspend fun getCurrentAccountSuspend(
        application: ISingleAccountPublicClientApplication,
    ): IAccount? = suspendCancellableCoroutine { cont ->
        application.getCurrentAccountAsync(
            object : ISingleAccountPublicClientApplication.CurrentAccountCallback {
                override fun onAccountLoaded(activeAccount: IAccount?) {
                    cont.resume(activeAccount)
                }

                // Only onAccountLoaded or onError resumes the continuation; this notification
                // leaves the lookup waiting.
                override fun onAccountChanged(
                    priorAccount: IAccount?,
                    currentAccount: IAccount?,
                ) {
                    // no-op
                }

                override fun onError(exception: MsalException) {
                    cont.resumeWithException(exception)
                }
            },
        )
    }

    /**
     * Interactive sign-in used when no account is cached. loginHint defaults to null, so no
     * username is suggested unless a caller passes one.
     */
    private suspend fun signInSuspend(
        application: ISingleAccountPublicClientApplication,
        activity: Activity,
        scopes: List<String>,
        loginHint: String? = null,
        prompt: Prompt? = null,
    ): IAuthenticationResult = suspendCancellableCoroutine { cont ->
        val builder =
            SignInParameters
                .builder()
                .withActivity(activity)
                .withScopes(scopes)
                .withLoginHint(loginHint)
                .withCallback(
                    object : AuthenticationCallback {
                        override fun onCancel() {
                            cont.resumeWithException(
                                CancellationException("MSAL signIn cancelled"),
                            )
                        }

                        override fun onError(exception: MsalException?) {
                            cont.resumeWithException(
                                exception ?: IllegalStateException("MSAL signIn error"),
                            )
                        }

                        override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                            if (authenticationResult != null) {
                                cont.resume(authenticationResult)
                            } else {
                                cont.resumeWithException(
                                    IllegalStateException("MSAL signIn: null result"),
                                )
                            }
                        }
                    },
                )

        prompt?.let { builder.withPrompt(it) }

        application.signIn(builder.build())
    }

    /**
     * Clears the account of this client, completing with Unit on success and rethrowing the
     * MsalException on failure.
     */
    private suspend fun signOutSuspend(application: ISingleAccountPublicClientApplication) {
        suspendCancellableCoroutine<Unit> { cont ->
            application.signOut(
                object : ISingleAccountPublicClientApplication.SignOutCallback {
                    override fun onSignOut() {
                        cont.resume(Unit)
                    }

                    override fun onError(exception: MsalException) {
                        cont.resumeWithException(exception)
                    }
                },
            )
        }
    }

    /**
     * Silently refreshes the current account's token. For example, an account id containing
     * b2c_1a_signup goes to authoritySignup, and any other id goes to authoritySignin. Any
     * failure, including a missing account, is handed to classifyGetAccessTokenFailure, and
     * whatever it returns becomes the exception of the failed Result.
     */
    override suspend fun getAccessToken(s: String): Result<String> = runCatching {
        val application = signInMsal()
        val account =
            getCurrentAccountSuspend(application)
                ?: error("No active account found")
        // Accounts created through the sign-up policy need the sign-up authority
        val authority = if (account.id.contains("b2c_1a_signup")) authoritySignup else authoritySignin
        val result =
            acquireTokenSilentSuspend(
                application,
                authority,
                account,
                scopes,
            )
        // A null token fails with the same message as a missing account, so the two cases cannot
        // be told apart by message.
        result.accessToken ?: error("No active account found")
    }.recoverCatching { inner ->
        throw classifyGetAccessTokenFailure(inner)
    }

    /**
     * Signs out only the client that signInMsal returns.
     */
    override suspend fun logout(s: String): Result<Unit> = runCatching {
        val application = signInMsal()
        signOutSuspend(application)
    }

    /**
     * Prompt.LOGIN is passed on both branches, so the user is asked for credentials even when an
     * account is already cached.
     */
    override suspend fun signin(activity: Activity): Result<AuthenticationData> = runCatching {
        val application = signInMsal()
        val requiredScopes = listOf(activity.getString(R.string.auth_config_scope))
        val existingAccount = getCurrentAccountSuspend(application)
        // No cached account leads to a first sign-in; a cached one leads to an interactive token
        // request bound to that account.
        val result =
        if (existingAccount == null) {
                signInSuspend(
                    application,
                    activity,
                    requiredScopes,
                    prompt = Prompt.LOGIN,
                )
            } else {
                acquireTokenSuspend(
                    application,
                    activity,
                    requiredScopes,
                    account = existingAccount,
                    prompt = Prompt.LOGIN,
                )
            }

        // requireNonNull turns a null access token into a NullPointerException, which runCatching
        // returns as a failure.
        AuthenticationData(
            Objects.requireNonNull(result.accessToken),
            result.account.id,
        )
    }

    /**
     * Follows the same branch as signin but on the sign-up client and without a prompt, so MSAL's
     * default applies. It returns only the access token, not the account id.
     */
    override suspend fun signup(activity: Activity): Result<String> = runCatching {
        val application = signUpMsal()
        val scopes = listOf(activity.getString(R.string.auth_config_scope))
        val existingAccount = getCurrentAccountSuspend(application)
        val result: IAuthenticationResult =
            if (existingAccount == null) {
                signInSuspend(application, activity, scopes)
            } else {
                acquireTokenSuspend(application, activity, scopes, account = existingAccount)
            }
        result.accessToken
    }

    /**
     * Requires a cached account on the unsubscribe client, failing with "No active account found"
     * otherwise. Unlike signin and signup, it requests the constructor scopes rather than the
     * string-resource scope.
     */
    override suspend fun unsubscribe(activity: Activity): Result<String> = runCatching {
        val application = unsubscribeMsal()
        val existingAccount = getCurrentAccountSuspend(application)
            ?: error("No active account found")
        val result = acquireTokenSuspend(application, activity, scopes, account = existingAccount)
        result.accessToken
    }
}
