/*
 * Supplies the FCM registration token to the API classes and keeps the first non-empty token in a
 * state flow, so later calls skip the Firebase lookup.
 */
package jwa.or.jp.valnoria.others.model.api.fcm

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

import timber.log.Timber

object FcmTokenApi {
    /**
     * An empty string means nothing is cached yet, because only non-empty tokens are ever stored.
     */
    private val _tokenStateFlow = MutableStateFlow<String>("")

    suspend fun getFcmToken(): String?
    = withContext(Dispatchers.IO)
    {
        if(_tokenStateFlow.value.isNotEmpty()) return@withContext _tokenStateFlow.value

        // This suspends until the Firebase token task completes, and a failed task throws here
        // rather than returning null.
        val token = FirebaseMessaging.getInstance().token.await()

        if (token?.isNotEmpty() == true) {
            Timber.d("requestFcmToken() token received")
            _tokenStateFlow.value = token
        } else if (token == null) {
            Timber.e(Throwable("error: fcm token is null"), "requestFcmToken(): エラー: token == null")
            return@withContext null
        } else if (token.isEmpty()) {
            Timber.e(Throwable("error: fcm token is empty"), "requestFcmToken(): エラー: token is empty")
            return@withContext null
        } else {
            Timber.e(Throwable("error: fcm token. token = $token"), "requestFcmToken() ")
            return@withContext null
        }

        return@withContext token

    }
}
