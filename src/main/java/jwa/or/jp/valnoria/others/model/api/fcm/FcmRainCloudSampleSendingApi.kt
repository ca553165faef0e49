/*
 * Asks the push server to send a sample rain-cloud notification for one location code to this
 * device, identified by its FCM token. The class can be built through constructor injection, and
 * the request runs on the IO dispatcher.
 */
package jwa.or.jp.valnoria.others.model.api.fcm

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTestNotificationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FcmRainCloudSampleSendingApi @Inject constructor(app: Application): TenkijpApi<Int, FcmTestNotificationData>(app) {
    override suspend fun request(jisCode: Int): FcmTestNotificationData = withContext(Dispatchers.IO){
        // Without a token, the coroutine fails with a Throwable and nothing is sent.
        val fcmToken = FcmTokenApi.getFcmToken() ?: throw Throwable("token is null")
        val reqData = hashMapOf<String, String>(
                "token" to fcmToken,
                "jiscode" to jisCode.toString(),
        )
        return@withContext ApiServiceFactory.create(FCM_BASE_URL).requestRainCloudTestNotification(reqData)
    }
}
