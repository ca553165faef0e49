/*
 * Runs an unsubscribe flow through the MSAL single-account client: it creates the client, loads
 * its current account, then interactively acquires a token for that account. A successful token
 * result is reported to AuthStateHolder as unsubscribe success. Each step is an asynchronous
 * callback that starts the next one, so results arrive only through authStateHolder, never as a
 * return value. A null client, a missing account, any MsalException or a null result sets an
 * authentication error, and a cancel sets idle. Because authStateHolder is nullable, every outcome
 * is silently dropped when it is null.
 */
package jwa.or.jp.valnoria.id.usecase

import android.app.Activity
import app.resources2.AuthStateHolder
import app.resources2.ResourceIds
import auth.storage.SecureAccountStorage
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import timber.log.Timber

/**
 * リクエスト: 退会を実行する
 */
class UnsubscribeUseCase(private val authStateHolder: AuthStateHolder?)
    : ActivityDisplayUseCase {
    /**
     * Returns as soon as client creation is requested, without waiting for any callback;
     * ResourceIds.LayoutRes.dimenEndId is passed as the client's configuration resource.
     */
    override suspend fun execute(activity: Activity) {
        // 現在のアカウントでトークンを取得し、成功したら退会成功を通知する
        PublicClientApplication.createSingleAccountPublicClientApplication(
            activity.application.applicationContext,
            ResourceIds.LayoutRes.dimenEndId,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication?) {
                    Timber.d("ISingleAccountApplicationCreatedListener onCreated: $application")
                    if (application == null) {
                        Timber.e("ISingleAccountApplicationCreatedListener ISingleAccountPublicClientApplication is null")
                        authStateHolder?.setAuthenticationError("退会失敗")
                        return
                    }
                    // Passes the same client instance on, so acquireToken later runs on the client
                    // that loaded the account.
                    application.getCurrentAccountAsync(AccountLoadCallback(this@UnsubscribeUseCase, activity, application))
                }

                override fun onError(exception: MsalException?) {
                    Timber.e("ISingleAccountApplicationCreatedListener onError: $exception")
                    authStateHolder?.setAuthenticationError(exception?.message ?: "エラー")
                }
            }
        )
    }

    /**
     * Kotlin nested classes may read the enclosing class's private members, which is how this
     * callback reaches usecase.authStateHolder.
     */
    class AccountLoadCallback(private val usecase: UnsubscribeUseCase, private val activity: Activity, private val application: ISingleAccountPublicClientApplication) : ISingleAccountPublicClientApplication.CurrentAccountCallback {
        /**
         * Only logs, so an account change neither advances nor fails the flow, and the state is
         * left unchanged.
         */
        override fun onAccountChanged(account1: IAccount?, account2: IAccount?) {
            Timber.e("CurrentAccountCallback onAccountChanged: prior = $account1 current = $account2")
        }

        override fun onAccountLoaded(account: IAccount?) {
            Timber.d("CurrentAccountCallback onTaskCompleted(unSubscribe): ${account?.id}")
            // With no signed-in account there is nothing to unsubscribe, so this reports failure
            // and acquireToken is never called.
            account ?: kotlin.run { usecase.authStateHolder?.setAuthenticationError("退会失敗"); return }

            // Builds an interactive request started from the activity, with a single scope read
            // from a string resource and bound to the loaded account.
            val acquireTokenParameters = AcquireTokenParameters.Builder()
                .startAuthorizationFromActivity(activity)
                .withScopes(listOf(activity.getString(ResourceIds.MenuRes.stringEndId)))
                .forAccount(account)
                .withCallback(UnsubscribeAuthCallback(activity, usecase))
                .build()

            application.acquireToken(acquireTokenParameters)
        }

        override fun onError(exception: MsalException) {
            Timber.e("CurrentAccountCallback onError: $exception")
            usecase.authStateHolder?.setAuthenticationError(exception.message ?: "エラー")
        }

        class UnsubscribeAuthCallback(private val activity: Activity, private val usecase: UnsubscribeUseCase) : AuthenticationCallback {
            /**
             * A user cancel returns the state to idle instead of reporting an error.
             */
            override fun onCancel() {
                Timber.d("AuthenticationCallback onCancel(unSubscribe)")
                usecase.authStateHolder?.setIdle()
            }

            override fun onError(exception: MsalException?) {
                Timber.e("AuthenticationCallback onError(unSubscribe): $exception")
                usecase.authStateHolder?.setAuthenticationError(exception?.message ?: "エラー")
            }

            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                Timber.d("AuthenticationCallback onSuccess(unSubscribe): account = ${authenticationResult?.account}")
                val accountId = SecureAccountStorage.getCurrentAccountIdentifier(activity)
                Timber.d("AuthenticationCallback(unSubscribe) activeAccountId = ${authenticationResult?.account?.id} savedAccountId = $accountId")
                // Success requires a non-null result, whose account id and access token are handed
                // to the holder; a null result counts as failure.
                authenticationResult?.let {
                    Timber.d("AuthenticationCallback notifyUnsubscribeSuccess : 退会成功")
                    usecase.authStateHolder?.setUnsubscribeSuccessful(it.account.id, it.accessToken)
                } ?: run {
                    usecase.authStateHolder?.setAuthenticationError("退会失敗")
                }
            }
        }
    }
}
