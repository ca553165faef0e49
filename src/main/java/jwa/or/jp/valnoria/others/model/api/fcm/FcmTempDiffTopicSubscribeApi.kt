/*
 * Registers this device's token for temperature-difference notifications, sending the area code
 * and time settings from a complete settings object. The token comes from FcmTokenApi, and the
 * request runs on the IO dispatcher.
 */
package jwa.or.jp.valnoria.others.model.api.fcm

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTempDiffTopicSubscribeResultData
import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 気温差のサブスクリプションを登録するAPI
 */
class FcmTempDiffTopicSubscribeApi(app :Application) :
    TenkijpApi<FcmTempDiffSettingsData.CompleteData, FcmTempDiffTopicSubscribeResultData>(app) {
    override suspend fun request(
        data: FcmTempDiffSettingsData.CompleteData
    ): FcmTempDiffTopicSubscribeResultData
            = withContext(Dispatchers.IO) {
        val token = FcmTokenApi.getFcmToken()

        // A missing token aborts with a Throwable, so nothing is subscribed without an identifier.
        token?: throw Throwable("token is null")

        // The FCM token is sent in the androidId parameter.
        return@withContext ApiServiceFactory.create(FCM_BASE_URL).subscribeTempDiffTopic(
            androidId = token,
            jisCode = data.jisCode.toString(),
            timesMap = data.times
        )
    }
}
