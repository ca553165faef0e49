/*
 * Declares a repository contract over Firebase Remote Config. Implementers expose a shared flow of
 * T values and a value type, and load data through fetchData. A default method fetches and
 * activates the config on the IO dispatcher, then reads the latest notice version as a Long.
 */
package jwa.or.jp.valnoria.model.repository.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber

interface RemoteConfigRepository<T : Any?> {

    val dataFlow: MutableSharedFlow<T>
    val valueType: RemoteConfigValueType
    suspend fun fetchData()

    suspend fun getLatestNoticeVersion(
            timeoutMillis: Long = 3000
    ): Long = try {
        withContext(Dispatchers.IO) {
            withTimeout(timeoutMillis) {
                val rc = Firebase.remoteConfig
                rc.fetchAndActivate().await()
                rc.getLong(FirebaseManager.eRemoteConfigKey.LATEST_NOTICE_VERSION.keyString)
            }
        }
    } catch (th: Throwable) {
        Timber.e(th, "fetchData() ")
        // Any failure returns 0, including the timeout after timeoutMillis (3000 ms by default),
        // since the Throwable catch also takes the timeout exception.
        0L
    }
}
