package jwa.or.jp.valnoria.others.model.db.room

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Fetches and activates Firebase Remote Config while the database starts, so later reads see the
 * fetched values. A failed fetch is logged and the defaults stay in use.
 */
internal class RemoteConfigRepositoryImpl private constructor() {

    suspend fun loadRemoteConfigData() {
        runCatching { Firebase.remoteConfig.fetchAndActivate().await() }
            .onFailure { Timber.e(it, "loadRemoteConfigData() ") }
    }

    companion object {
        private val instance = RemoteConfigRepositoryImpl()

        fun getInstance(): RemoteConfigRepositoryImpl = instance
    }
}
