/*
 * Subscribes an FCM token to forecast notifications for a location code and four delivery slots.
 * Both overloads run on Dispatchers.IO and call subscribeForecastTopic on a service built for
 * FCM_BASE_URL. The explicit-argument overload passes positional strings. The overridden one reads
 * the token from FcmTokenApi and packs CompleteData into a string map.
 */
package jwa.or.jp.valnoria.data.api.fcm

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.FcmForecastTopicUploadResult
import jwa.or.jp.valnoria.data.firebase.FcmForecastSettingsData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmForecastTopicSubscribeApi(application: Application) : TenkijpApi<FcmForecastSettingsData.CompleteData, FcmForecastTopicUploadResult>(application) {

    /**
     * Each Boolean is sent as "1" when true and "0" when false, in the order morning, afternoon,
     * evening, night.
     */
    suspend fun request(token: String, jisCode: Int, isDeliverMorning: Boolean, isDeliverAfternoon: Boolean, isDeliverEvening: Boolean, isDeliverNight: Boolean) : FcmForecastTopicUploadResult = withContext(Dispatchers.IO) {
        return@withContext ApiServiceFactory.create(FCM_BASE_URL).subscribeForecastTopic(token, jisCode.toString(), if (isDeliverMorning) "1" else "0", if (isDeliverAfternoon) "1" else "0", if (isDeliverEvening) "1" else "0", if (isDeliverNight) "1" else "0")
    }

    override suspend fun request(data: FcmForecastSettingsData.CompleteData): FcmForecastTopicUploadResult = withContext(Dispatchers.IO) {

        // When no FCM token is available, this fails with a Throwable before any request is sent.
        val token = FcmTokenApi.getFcmToken() ?: throw Throwable("token is null")

        val params = HashMap<String, String>()

        params["token"] = token
        params["jiscode"] = data.jisCode.toString()
        params["morning"] = if (data.isDeliverMorning) "1" else "0"
        params["afternoon"] = if (data.isDeliverAfternoon) "1" else "0"
        params["evening"] = if (data.isDeliverEvening) "1" else "0"
        params["night"] = if (data.isDeliverNight) "1" else "0"

        val api = ApiServiceFactory.create(FCM_BASE_URL)
        val response = api.subscribeForecastTopic(params)

        return@withContext response
    }

}
