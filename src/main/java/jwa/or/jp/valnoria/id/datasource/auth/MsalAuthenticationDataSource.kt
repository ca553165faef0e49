/*
 * Gets an access token by turning MSAL's chain of callbacks into one suspending call. It takes the
 * single-account app from the provider, looks up the current account, then silently acquires a
 * token for the read scope with an authority chosen from the account id. The nested callbacks end
 * the suspension through resumeIfActive with either the token or a failure. When a holder is
 * given, they also record the outcome in the AuthStateHolder that was reset at the start.
 */
package jwa.or.jp.valnoria.id.datasource.auth

import app.resources2.AuthStateHolder
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class MsalAuthenticationDataSource(
    private val msalAppProvider: MsalAppProvider,
    private val authoritySignin: String,
    private val authoritySignup: String,
    private val scopeRead: String,
) : AuthDataSource {

    /**
     * A null authState skips every state update. Otherwise the holder is reset before any MSAL
     * work starts.
     */
    override suspend fun readAuth(authState: AuthStateHolder?): Result<String> {
        authState?.reset()
        val app = try {
            msalAppProvider.get()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e("MsalAuthenticationDataSource read error: ${e.message}")
            authState?.setUnsubscribing()
            return Result.failure(IllegalStateException("ISingleAccountPublicClient application is null, cause: ${e.message}"))
        }

        // Suspends until one of the callbacks resumes. If the coroutine is cancelled, MSAL may
        // still call back later, and resumeIfActive drops those late results.
        return suspendCancellableCoroutine<Result<String>> { continuation ->
            app.getCurrentAccountAsync(AccountCallback(authState, continuation, app))
        }
    }

    /**
     * The isActive check skips continuations that were already cancelled or resumed, so a late or
     * second result is only logged.
     */
    private fun CancellableContinuation<Result<String>>.resumeIfActive(value: Result<String>) {
        if (isActive) resume(value)
        else Timber.w("CancellableContinuation is not active")
    }

    /**
     * Holds the app so that onAccountLoaded can request the token from the same instance that
     * found the account.
     */
    private inner class AccountCallback(
        private val authState: AuthStateHolder?,
        private val continuation: CancellableContinuation<Result<String>>,
        private val app: ISingleAccountPublicClientApplication,
    ) : ISingleAccountPublicClientApplication.CurrentAccountCallback {
        /**
         * Only logs and never resumes, so the suspension waits for another callback.
         */
        override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
            Timber.e("CurrentAccountCallback onAccountChanged: prior = $priorAccount current = $currentAccount")
        }

        override fun onAccountLoaded(account: IAccount?) {
            val id = account?.id
            // A missing account or a missing id both give a "Not logged in" failure, with the
            // holder set to loading.
            if (account == null || id == null) {
                authState?.setLoading()
                return continuation.resumeIfActive(Result.failure(IllegalStateException("Not logged in")))
            }

            // Accounts created through the sign-up policy use the sign-up authority
            val authority = if (id.contains("b2c_1a_signup")) authoritySignup else authoritySignin
            // For example, an id containing "b2c_1a_signup" selects authoritySignup, and any other
            // id selects authoritySignin. The scope list always holds the single scopeRead.
            val silentParams = AcquireTokenSilentParameters.Builder()
                .fromAuthority(authority)
                .forAccount(account)
                .withScopes(listOf(scopeRead))
                .withCallback(SilentTokenCallback(authState, account, continuation))
                .build()
            // This returns without resuming. The result arrives in SilentTokenCallback.
            app.acquireTokenSilentAsync(silentParams)
        }

        /**
         * Unlike the other failure paths, this one leaves authState unchanged.
         */
        override fun onError(e: MsalException) {
            Timber.e("CurrentAccountCallback onError: $e")
            return continuation.resumeIfActive(Result.failure(e))
        }

        private inner class SilentTokenCallback(
            private val authState: AuthStateHolder?,
            private val account: IAccount,
            private val continuation: CancellableContinuation<Result<String>>,
        ) : SilentAuthenticationCallback {
            override fun onError(e: MsalException?) {
                authState?.setUnsubscribing()
                // A null exception is replaced so the Result still carries a Throwable.
                continuation.resumeIfActive(Result.failure(e ?: IllegalStateException("Silent auth error")))
            }

            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                // The same token is both stored in the holder with the account id and returned to
                // the caller.
                authState?.setSilentAuthenticationSuccessful(account.id, authenticationResult.accessToken)
                return continuation.resumeIfActive(Result.success(authenticationResult.accessToken))
            }
        }
    }
}
