/*
 * Asks the server to send a test temperature-difference push to this device, pairing the FCM token
 * with the area code given as input and returning the parsed response on the IO dispatcher.
 */
package jwa.or.jp.valnoria.others.model.api.fcm

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTestNotificationData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * APIを経由して気温差プッシュ通知のテストを実行する。
 */
class FcmTempDiffSampleSendingApi(app :Application) :TenkijpApi<Int, FcmTestNotificationData>(app) {

    override suspend fun request(input: Int): FcmTestNotificationData = withContext(Dispatchers.IO) {
        val token = FcmTokenApi.getFcmToken()

        // When no token can be obtained, this throws before any network call, and callers receive
        // the Throwable.
        token?: throw Throwable("token is null")

        val queryMap = hashMapOf<String, String>().apply{
            put("token", token)
            put("jiscode", "${input}")
        }
        return@withContext ApiServiceFactory.create(FCM_BASE_URL).requestTempDiffTestNotification(queryMap)
    }
}
