/*
 * Asks the server for a rain-cloud sample notification for one region code. One overload looks up
 * the device token itself and sends it in a map, and the other takes a token from the caller. Both
 * run on the IO dispatcher.
 */
package jwa.or.jp.valnoria.data.api.fcm

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.FcmTestNotificationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmRainCloudSampleSendingApi(application: Application) : TenkijpApi<Int, FcmTestNotificationData>(application) {


    /**
     * サンプル通知を指定地域(jisCode)を選択して送信する<br/>
     *<br/>
     * token : 取得した fcm のデバイストークン<br/>
     */
    override suspend fun request(jisCode: Int): FcmTestNotificationData {
        return withContext(Dispatchers.IO){
            // A null token stops the request with a Throwable before any network call is made.
            val token = FcmTokenApi.getFcmToken()
                    ?: throw Throwable("token is null")

            val fmap: MutableMap<String, String> = HashMap()
            fmap["token"] = token
            // The region code is sent as decimal text, so 13101 becomes "13101".
            fmap["jiscode"] = jisCode.toString()

            val service = ApiServiceFactory.create(FCM_BASE_URL)
            service.requestRainCloudTestNotification(fmap)
        }
    }


    suspend fun request(token: String, jisCode: Int): FcmTestNotificationData {
        return withContext(Dispatchers.IO) {
            val service = ApiServiceFactory.create(FCM_BASE_URL)
            service.requestRainCloudTestNotification(token, jisCode.toString())
        }
    }
}
