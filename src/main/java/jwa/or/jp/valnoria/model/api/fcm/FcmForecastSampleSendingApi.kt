/*
 * Requests a sample forecast notification for a jisCode. It reads the device's FCM token, puts the
 * token and the code into a string map, and sends that map to the FCM_BASE_URL service.
 */
package jwa.or.jp.valnoria.model.api.fcm

import android.app.Application

import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.firebase.data.TestNotificationData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmForecastSampleSendingApi(app: Application): TenkijpApi<Int, TestNotificationData>(app) {
    override suspend fun request(jisCode: Int): TestNotificationData {
        return withContext(Dispatchers.IO) {
            val token = FcmTokenApi.getFcmToken()
            // With no token the request fails with a Throwable, and the server is never contacted.
            if (token == null) {
                throw Throwable("token is null")
            } else {
                val map = hashMapOf<String, String>()
                map["token"] = token
                map["jiscode"] = jisCode.toString()
                ApiServiceFactory.create(FCM_BASE_URL).requestForecastPushTest(map)
            }
        }
    }
}
