/*
 * Requests a sample rain-cloud notification for a jisCode by sending the device's FCM token and
 * the code, as a string map, to the FCM_BASE_URL service.
 */
package jwa.or.jp.valnoria.model.api.fcm

import android.app.Application

import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.firebase.data.TestNotificationData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmRainCloudSampleSendingApi(app: Application): TenkijpApi<Int, TestNotificationData>(app) {
    override suspend fun request(jisCode: Int) : TestNotificationData {
        // The token read and the service call both run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val token = FcmTokenApi.getFcmToken()

            // A null token ends the request with a Throwable before any map is built.
            if (token == null) {
                throw Throwable("token is null")
            } else {
                val map = hashMapOf<String, String>()
                map["token"] = token
                map["jiscode"] = "$jisCode"
                ApiServiceFactory
                    .create(FCM_BASE_URL)
                    .requestRainCloudTestNotification(map)
            }
        }
    }
}
