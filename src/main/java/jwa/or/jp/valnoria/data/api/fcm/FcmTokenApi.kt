/*
 * Supplies the Firebase Cloud Messaging registration token that the topic and test-notification
 * API classes send to the server; those classes throw when it returns null.
 */
package jwa.or.jp.valnoria.data.api.fcm

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * FCMトークンを取得する機能を提供する。
 */
object FcmTokenApi {

    /**
     * While this holds a non-empty value, getFcmToken returns that value without asking Firebase;
     * while it holds only its initial empty value, every call goes to Firebase.
     */
    private val _tokenStateFlow = MutableStateFlow<String>(value = "")

    suspend fun getFcmToken(): String? {
        return withContext(Dispatchers.IO) {
            // キャッシュがあるか
            if (_tokenStateFlow.value.isNotEmpty()) {
                _tokenStateFlow.value
            } else {
                // 初回起動と例外対応
                val token: String? = FirebaseMessaging.getInstance().token.await()
                // A null token and an empty token are both logged as errors and returned as null,
                // so only a non-empty token reaches the caller.
                when {
                    token == null -> {
                        Timber.e(Throwable("error: fcm token is null"), "requestFcmToken(): エラー: token == null")
                        null
                    }
                    token.isNotEmpty() -> {
                        Timber.d("requestFcmToken() token received")
                        token
                    }
                    else -> {
                        Timber.e(Throwable("error: fcm token is empty"), "requestFcmToken(): エラー: token is empty")
                        null
                    }
                }
            }
        }
    }
}
