/*
 * Registers this device with the FCM server's temperature-difference topic for one city code and a
 * list of notification time slots. The three-argument overload sends its values as given. The
 * override reads the code and times from a CompleteData and gets the token from FcmTokenApi,
 * throwing a Throwable when none is available. Both build a service for FCM_BASE_URL and run the
 * call on Dispatchers.IO.
 */
package jwa.or.jp.valnoria.data.api.fcm

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.FcmTempDiffTopicSubscribeResultData
import jwa.or.jp.valnoria.data.firebase.FcmTempDiffSettingsData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 気温変化通知トピック
 */
class FcmTempDiffTopicSubscribeApi(application: Application) :
    TenkijpApi<FcmTempDiffSettingsData.CompleteData, FcmTempDiffTopicSubscribeResultData>(application) {

    /**
     * TempDIff Subscribe 通知トピック
     *
     * @param token FCMトークン
     * @param jisCode jiscode 都市コード
     * @param times 通知時間帯
     */
    suspend fun request(token: String, jisCode: Int, times: List<String>): FcmTempDiffTopicSubscribeResultData {
        return withContext(Dispatchers.IO) {
            // The city code goes to the server as its decimal string, so 13101 is sent as "13101".
            ApiServiceFactory.create(FCM_BASE_URL)
                .subscribeTempDiffTopic(token, jisCode.toString(), times)
        }
    }

    /**
     * TempDiff 通知トピックSubscribe 登録要求
     *
     * @param data 登録情報
     */
    override suspend fun request(data: FcmTempDiffSettingsData.CompleteData): FcmTempDiffTopicSubscribeResultData {
        return withContext(Dispatchers.IO) {
            // A null token aborts the registration here, so the server is never called without
            // one.
            val token = FcmTokenApi.getFcmToken() ?: throw Throwable(message = "token is null")
            ApiServiceFactory.create(FCM_BASE_URL)
                .subscribeTempDiffTopic(token = token, jiscode = data.jisCode.toString(), times = data.times)
        }
    }
}
