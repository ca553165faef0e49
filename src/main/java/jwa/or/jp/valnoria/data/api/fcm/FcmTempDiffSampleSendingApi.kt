/*
 * Asks the FCM server to send a temperature-difference test notification for a city code and
 * returns the parsed FcmTestNotificationData. The override gets the token itself from FcmTokenApi
 * and sends it in a string map. The overload takes the token from the caller and passes it with
 * the code as separate arguments. Both run the call on Dispatchers.IO.
 */
package jwa.or.jp.valnoria.data.api.fcm

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.FcmTestNotificationData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmTempDiffSampleSendingApi(application: Application) :
    TenkijpApi<Int, FcmTestNotificationData>(application) {

    /**
     * FCM TestMode 用
     *
     * @param data jiscode 都市コード
     */
    override suspend fun request(data: Int): FcmTestNotificationData {
        return withContext(Dispatchers.IO) {
            // Without a token the request fails at once with a Throwable, before any network call
            // is made.
            val token = FcmTokenApi.getFcmToken() ?: throw Throwable(message = "token is null")
            val params = HashMap<String, String>()
            params["token"] = token
            params["jiscode"] = data.toString()

            ApiServiceFactory.create(FCM_BASE_URL)
                .requestTempDiffTestNotification(params)
        }
    }

    /**
     * FCM TestMode 用
     *
     * @param token
     * @param jisCode
     */
    suspend fun request(token: String, jisCode: Int): FcmTestNotificationData {
        return withContext(Dispatchers.IO) {
            ApiServiceFactory.create(
                baseUrl = FCM_BASE_URL)
                .requestTempDiffTestNotification(token = token, jiscode = jisCode.toString())
        }
    }
}
