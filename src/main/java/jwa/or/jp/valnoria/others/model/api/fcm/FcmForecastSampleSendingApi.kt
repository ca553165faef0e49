/*
 * Asks the push server to send a sample forecast notification for one location code to this
 * device, identified by its FCM token. The call runs on the IO dispatcher and returns the server's
 * reply as FcmTestNotificationData.
 */
package jwa.or.jp.valnoria.others.model.api.fcm

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTestNotificationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 地点のJISコードを引数として、
 * Push通知サーバにサンプルPush通知送信のリクエストを実行します。
 */
class FcmForecastSampleSendingApi(app: Application): TenkijpApi<Int, FcmTestNotificationData>(app) {
    override suspend fun request(jisCode: Int): FcmTestNotificationData = withContext(Dispatchers.IO){
        // A null token throws before any request is made.
        val fcmToken = FcmTokenApi.getFcmToken() ?: throw Throwable("token is null")
        val reqData = hashMapOf<String, String>(
                "token" to fcmToken,
                "jiscode" to jisCode.toString(),
        )
        return@withContext ApiServiceFactory.create(FCM_BASE_URL).requestForecastPushTest(reqData)
    }
}
