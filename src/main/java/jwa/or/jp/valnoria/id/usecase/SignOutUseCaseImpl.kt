/*
 * Signs the current account out through MSAL's single-account client and then hands the context to
 * AuthStateHolder.logOut. The chain runs asynchronously: create the client, load the current
 * account, then call signOut. Each failure, including having no signed-in account, sets an error
 * on the optional holder instead of throwing. execute returns before the chain completes.
 */
package jwa.or.jp.valnoria.id.usecase

import android.content.Context

import app.resources2.AuthStateHolder
import app.resources2.ResourceIds

import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication.CurrentAccountCallback
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException

import timber.log.Timber

/**
 * サインアウトユースケースの実装
 */
class SignOutUseCaseImpl(private val callback: AuthStateHolder?) : ContextUseCase {
    override suspend fun execute(context: Context) {
        // Unlike the sign-in files, the context is passed as given, not converted to its
        // application context. It is the same context later handed to logOut. The configuration
        // resource matches the with-prompt sign-in.
        PublicClientApplication.createSingleAccountPublicClientApplication(
            context,
            ResourceIds.LayoutRes.dimenStartId,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication?) {
                    Timber.d("ISingleAccountApplicationCreatedListener onCreated: $application")
                    // A missing client means sign-out cannot happen, so the fixed logout-failure
                    // message is set.
                    if (application == null) {
                        Timber.e("ISingleAccountApplicationCreatedListener ISingleAccountPublicClientApplication is null")
                        callback?.setAuthenticationError("ログアウト失敗")
                        return
                    }
                    // Get the account.
                    application.getCurrentAccountAsync(object : CurrentAccountCallback {
                        override fun onAccountLoaded(activeAccount: IAccount?) {
                            // Signing out with no stored account is reported as a logout failure,
                            // not as success. logOut is therefore not called and the holder shows
                            // an error.
                            if (activeAccount == null) {
                                Timber.e("CurrentAccountCallback ActiveAccount is null")
                                callback?.setAuthenticationError("ログアウト失敗")
                            } else {
                                application.signOut(object :
                                    ISingleAccountPublicClientApplication.SignOutCallback {
                                    override fun onSignOut() {
                                        Timber.d("SignOutCallback onSignOut")
                                        // logOut runs only after MSAL confirms the sign-out, so
                                        // local logout state is never cleared while the MSAL
                                        // account remains.
                                        callback?.logOut(context)
                                    }

                                    override fun onError(exception: MsalException) {
                                        Timber.e("SignOutCallback onError: $exception")
                                        // MSAL's own message is dropped here; the fixed
                                        // logout-failure text is always shown.
                                        callback?.setAuthenticationError("ログアウト失敗")
                                    }
                                })
                            }
                        }

                        override fun onAccountChanged(
                            priorAccount: IAccount?,
                            currentAccount: IAccount?
                        ) {
                            // An account change is only logged, and sign-out does not proceed from
                            // this callback.
                            Timber.e("CurrentAccountCallback onAccountChanged: prior = $priorAccount current = $currentAccount")
                        }

                        override fun onError(exception: MsalException) {
                            Timber.e("CurrentAccountCallback onError: $exception")
                            // Unlike the sign-out error above, a lookup failure shows the
                            // exception's message, with the generic text only when the message is
                            // null.
                            callback?.setAuthenticationError(exception.message ?: "エラー")
                        }
                    })
                }

                override fun onError(exception: MsalException?) {
                    Timber.e("ISingleAccountApplicationCreatedListener onError: $exception")
                    // Client creation failed; the holder receives the exception message, or the
                    // generic text when it is absent.
                    callback?.setAuthenticationError(exception?.message ?: "エラー")
                }
            }
        )

    }
}
