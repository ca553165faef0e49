/*
 * Gets an access token by building a new single-account MSAL app on every read, using the bundled
 * raw auth_config resource. Inside one suspendCancellableCoroutine it chains three steps: app
 * creation, current-account lookup and silent token acquisition. The authority and scope strings
 * come from resources through appContext. The inner callback classes reach the repository's
 * optional authManager directly and record each outcome there. The token and each failure resume
 * the caller through resumeIfActive.
 */
package jwa.or.jp.valnoria.id.repository.auth

import android.content.Context
import app.resources2.AuthStateHolder
import app.resources2.R
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * authManager defaults to null, and then all state reporting is skipped.
 */
class AccessTokenRepositoryImpl(
    private val authManager: AuthStateHolder? = null,
    private val appContext: Context,
) : AuthRepository {

    override suspend fun read(): Result<String> {
        return suspendCancellableCoroutine { continuation ->
            authManager?.reset()
            PublicClientApplication.createSingleAccountPublicClientApplication(
                appContext.applicationContext,
                R.raw.auth_config,
                object: IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                    override fun onCreated(application: ISingleAccountPublicClientApplication?) {
                        Timber.d("ISingleAccountApplicationCreatedListener onCreated: $application")
                        // A null app is treated as a failure, and the manager is set to
                        // unsubscribing.
                        if (application == null) {
                            Timber.e("ISingleAccountApplicationCreatedListener ISingleAccountPublicClientApplication is null")
                            authManager?.setUnsubscribing()
                            return continuation.resumeIfActive(Result.failure(IllegalStateException("ISingleAccountPublicClient application is null")))
                        }
                        application.getCurrentAccountAsync(
                            NotifyingAccountCallback(
                                application,
                                continuation
                            )
                        )
                    }

                    override fun onError(exception: MsalException?) {
                        Timber.e("ISingleAccountApplicationCreatedListener onError: $exception")
                        // The exception message goes to the manager and may be null. A null
                        // exception is replaced in the returned failure.
                        authManager?.setAuthenticationError(exception?.message)
                        return continuation.resumeIfActive(
                            Result.failure(
                                exception ?: IllegalStateException("ISingleAccountApplicationCreatedListener error")
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Resumes only a continuation that is still active, so results that arrive after cancellation
     * or an earlier resume are logged rather than applied.
     */
    private fun CancellableContinuation<Result<String>>.resumeIfActive(value: Result<String>) {
        if (isActive) resume(value)
        else Timber.w("CancellableContinuation is not active")
    }

    /**
     * Keeps the created application so that the silent token request runs on the same instance.
     */
    private inner class NotifyingAccountCallback(
        private val application: ISingleAccountPublicClientApplication,
        private val continuation: CancellableContinuation<Result<String>>
        ): ISingleAccountPublicClientApplication.CurrentAccountCallback {
        /**
         * Logs only, so it leaves the read suspended.
         */
        override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
            Timber.e("CurrentAccountCallback onAccountChanged: prior = $priorAccount current = $currentAccount")
        }

        override fun onAccountLoaded(account: IAccount?) {
            Timber.d("CurrentAccountCallback onTaskCompleted: ${account?.id}")
            // Both the authority and the scope are read from string resources on each call. For
            // example, an id containing "b2c_1a_signup" selects R.string.authority_signup.
            if (account?.id != null) {
                // Accounts created through the sign-up policy use the sign-up authority
                application.acquireTokenSilentAsync(
                    AcquireTokenSilentParameters.Builder()
                        .fromAuthority(appContext.getString(if (account.id.contains("b2c_1a_signup")) R.string.authority_signup else R.string.authority_signin))
                        .forAccount(account)
                        .withScopes(listOf(appContext.getString(R.string.auth_scope)))
                        .withCallback(NotifyingSilentTokenCallback(account, continuation))
                        .build()
                )
            } else {
                // A missing account or id is reported as "Not logged in", with the manager set to
                // loading.
                authManager?.setLoading()
                return continuation.resumeIfActive(Result.failure(IllegalStateException("Not logged in")))
            }
        }

        /**
         * Unlike the data source's version, this records the error message on the manager.
         */
        override fun onError(exception: MsalException) {
            Timber.e("CurrentAccountCallback onError: $exception")
            authManager?.setAuthenticationError(exception.message)
            return continuation.resumeIfActive(Result.failure(exception))
        }

        /**
         * As an inner class, it uses the repository's authManager directly rather than receiving
         * it as a parameter.
         */
        private inner class NotifyingSilentTokenCallback(
            private val account: IAccount, private val continuation: CancellableContinuation<Result<String>>
        ): SilentAuthenticationCallback {
            override fun onError(exception: MsalException?) {
                Timber.e("SilentAuthenticationCallback onError: $exception")
                // A silent acquisition error marks the manager as unsubscribing and falls back to
                // a generic error when the exception is null.
                authManager?.setUnsubscribing()
                return continuation.resumeIfActive(Result.failure(exception ?: IllegalStateException("SilentAuthenticationCallback error")))
            }

            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                Timber.d("SilentAuthenticationCallback onSuccess authManager: ${authManager?.hashCode()}")
                // The token is stored with the account id before the caller receives it.
                authManager?.setSilentAuthenticationSuccessful(account.id, authenticationResult.accessToken)
                return continuation.resumeIfActive(Result.success(authenticationResult.accessToken))
            }

        }
    }
}
