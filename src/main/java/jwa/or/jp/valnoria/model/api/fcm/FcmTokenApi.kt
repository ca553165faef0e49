/*
 * Supplies the FCM registration token to the API classes on the IO dispatcher. getFcmToken returns
 * the held value when it is non-empty. Otherwise it awaits FirebaseMessaging and reduces every
 * result to either a non-empty string or null.
 */
package jwa.or.jp.valnoria.model.api.fcm

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

object FcmTokenApi {
    /**
     * An empty string means no token is held, which is why the check below tests isNotEmpty.
     */
    private val _tokenStateFlow = MutableStateFlow("")

    suspend fun getFcmToken(): String? {
        return withContext(Dispatchers.IO) {
            if (_tokenStateFlow.value.isNotEmpty()) {
                return@withContext _tokenStateFlow.value
            }
            // await suspends until the Firebase task completes, and a failed task throws from here
            // instead of returning null.
            FirebaseMessaging.getInstance().token.await().let { token ->
                when {
                    // Null and empty tokens are both logged and mapped to null, so callers never
                    // receive an empty string.
                    token == null -> {
                        Timber.e(Throwable("error: fcm token is null"), "requestFcmToken(): エラー: token == null")
                        null
                    }
                    token.isEmpty() -> {
                        Timber.e(Throwable("error: fcm token is empty"), "requestFcmToken(): エラー: token is empty")
                        null
                    }
                    token.isNotEmpty() -> {
                        Timber.d("requestFcmToken() token = $token")
                        token
                    }
                    else -> {
                        Timber.e(Throwable("error: fcm token. token = $token"), "requestFcmToken() ")
                        null
                    }
                }
            }
        }
    }
}
