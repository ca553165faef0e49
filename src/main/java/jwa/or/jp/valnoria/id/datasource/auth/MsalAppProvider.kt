/*
 * Creates the single-account MSAL client once and keeps it for later calls. get reads the cached
 * field and calls createApp only when it is null. createApp turns the callback-based factory into
 * a suspend call that resumes with the client from onCreated or with an exception from onError.
 * The field is volatile, so a client stored on one thread is seen by readers on others.
 */
package jwa.or.jp.valnoria.id.datasource.auth

import android.content.Context
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * SingleAccount MSAL client を生成し、生成後は保持して使い回す。
 *
 * MSAL の生成（createSingleAccountPublicClientApplication）は非同期で、
 * onCreated/onError のコールバックで受け取る必要がある。
 * ここでは suspendCancellableCoroutine で待ち受ける。
 */
class MsalAppProvider(
    private val context: Context,
    private val configFileId: Int
) {
    @Volatile
    private var singleAccountApp: ISingleAccountPublicClientApplication? = null

    private suspend fun createApp(): ISingleAccountPublicClientApplication {
        return suspendCancellableCoroutine { cont ->
            PublicClientApplication.createSingleAccountPublicClientApplication(
                context.applicationContext,
                configFileId,
                object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                    // A null client is turned into a failure, so get never returns null.
                    override fun onCreated(application: ISingleAccountPublicClientApplication?) {
                        if (application == null) {
                            cont.resumeWithException(IllegalStateException("MSAL app is null"))
                        } else {
                            cont.resume(application)
                        }
                    }

                    override fun onError(exception: MsalException?) {
                        // A null exception still fails the call, as an IllegalStateException.
                        cont.resumeWithException(exception ?: IllegalStateException("MSAL create error"))
                    }
                }
            )
        }
    }

    suspend fun get(): ISingleAccountPublicClientApplication {
        val cached = singleAccountApp
        if (cached != null) return cached

        // If createApp throws, nothing is cached, so the next get tries to create the client
        // again.
        val created = createApp()
        singleAccountApp = created
        return created
    }
}
