/*
 * Asks the FCM server to remove this device's temperature-difference topic registration, keyed
 * only by the FCM token. The Unit override looks up the token through FcmTokenApi and sends it in
 * a string map, failing with a Throwable when there is no token. The overload sends a token
 * supplied by the caller. Both run on Dispatchers.IO and return the server's delete result.
 */
package jwa.or.jp.valnoria.data.api.fcm

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.FcmTempDiffTopicDeleteResultData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 気温変化通知トピックUnSubscribe
 */
class FcmTempDiffTopicUnSubscribeApi(application: Application) :
    TenkijpApi<Unit, FcmTempDiffTopicDeleteResultData>(application) {


    /**
     * TempDiff Unsubscribe 通知トピック削除要求
     *
     * FCM 全体削除要求
     */
    override suspend fun request(unit: Unit): FcmTempDiffTopicDeleteResultData {
        return withContext(Dispatchers.IO) {
            val token = FcmTokenApi.getFcmToken() ?: throw Throwable(message = "token is null")
            val params = HashMap<String, String>()
            // The token is the only entry, because removal needs no city code or time slots.
            params["token"] = token

            ApiServiceFactory.create(FCM_BASE_URL)
                .unsubscribeTempDiffTopic(params)
        }
    }

    /**
     * TempDiff Subscribe >> unSubscribe
     *
     * @param token FCM Token
     */
    suspend fun request(token: String): FcmTempDiffTopicDeleteResultData {
        return withContext(Dispatchers.IO) {
            ApiServiceFactory.create(FCM_BASE_URL)
                .unsubscribeTempDiffTopic(token)
        }
    }

}
