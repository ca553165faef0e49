/*
 * Defines the contract for a remote-config source of type T through fetchData, valueType and
 * dataFlow. It also gives three default methods that read Firebase Remote Config directly. Each
 * default method fetches and activates on Dispatchers.IO and then reads one key. Any failure is
 * logged and replaced by null or 0L, so callers never receive the exception.
 */
package jwa.or.jp.valnoria.others.model.repository.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

interface RemoteConfigRepository<T> {
    /**
     * データの取得
     * */
    suspend fun fetchData()

    /**
     * キーに対する値タイプの取得
     * */
    val valueType: RemoteConfigValueType

    /**
     * データのFlow
     * */
    val dataFlow: MutableSharedFlow<T?>

    suspend fun getMyEltavikCampaign(): String?{
        return runCatching {
            withContext(Dispatchers.IO) {
                // The fetch is awaited before the get, so a successful fetch makes the read see
                // freshly activated values. Each of the three methods starts its own fetch.
                Firebase.remoteConfig.fetchAndActivate().await()
                Firebase.remoteConfig.getString(FirebaseManager.eRemoteConfigKey.CAMPAIGN_INFO.keyString)
            }
        }.getOrElse { exception ->
            Timber.e(exception, "fetchData() ")
            // Null stands for any failure in the fetch, the activation or the read.
            null
        }
    }

    suspend fun getMembershipServerInformation(): String?{
       return runCatching {
           withContext(Dispatchers.IO) {
                Firebase.remoteConfig.fetchAndActivate().await()
               Firebase.remoteConfig.getString(FirebaseManager.eRemoteConfigKey.MEMBERSHIP_SERVER_INFO.keyString)
           }
        }.getOrElse { exception ->
            Timber.e(exception, "fetchData() ")
            null
        }
    }

    /**
     * The notice version is read as a Long from the same fetched config.
     */
    suspend fun getLatestNoticeVersion(): Long{
        return runCatching {
            withContext(Dispatchers.IO) {
                Firebase.remoteConfig.fetchAndActivate().await()
                Firebase.remoteConfig.getLong(FirebaseManager.eRemoteConfigKey.LATEST_NOTICE_VERSION.keyString)
            }
        }.getOrElse { exception ->
            Timber.e(exception, "fetchData() ")
            // 0L is returned on failure, so callers cannot tell a failure apart from a configured
            // value of 0.
            0L
        }
    }
}
