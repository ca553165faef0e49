/*
 * Removes this device's temperature-difference subscription on the server. Only the FCM token
 * identifies the device, so the Unit input carries nothing, and the call runs on the IO
 * dispatcher.
 */
package jwa.or.jp.valnoria.others.model.api.fcm

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTempDiffTopicDeleteResultData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 気温差のサブスクリプションの削除をするAPI
 */
class FcmTempDiffTopicUnSubscribeApi(app :Application) :TenkijpApi<Unit, FcmTempDiffTopicDeleteResultData>(app) {
    override suspend fun request(
        unit: Unit
    ): FcmTempDiffTopicDeleteResultData= withContext(Dispatchers.IO) {
        val token = FcmTokenApi.getFcmToken()

        // This throws before the request when no token is available.
        token?: throw Throwable("token is null")

        val queryMap = hashMapOf<String, String>().apply{
            put("token", token)
        }
        return@withContext ApiServiceFactory.create(FCM_BASE_URL).unsubscribeTempDiffTopic(queryMap)
    }
}
