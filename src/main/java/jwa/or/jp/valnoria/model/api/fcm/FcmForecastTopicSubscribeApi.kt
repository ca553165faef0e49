/*
 * Subscribes this device to forecast notifications for a jisCode. It reads the FCM token, builds a
 * string map of the token, the code and four delivery-time flags, and sends the map to the
 * FCM_BASE_URL service.
 */
package jwa.or.jp.valnoria.model.api.fcm

import android.app.Application

import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.model.firebase.data.FcmForecastTopicUploadResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmForecastTopicSubscribeApi(app: Application): TenkijpApi<FcmForecastSettingsData.CompleteData, FcmForecastTopicUploadResult>(app) {
    override suspend fun request(data: FcmForecastSettingsData.CompleteData): FcmForecastTopicUploadResult {
        // The token lookup and the service call both run on the IO dispatcher, off the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            val token = FcmTokenApi.getFcmToken()
            if (token == null) {
                throw Throwable("token is null")
            } else {
                val map = hashMapOf<String, String>()
                map["token"] = token
                map["jiscode"] = data.jisCode.toString()
                // Each flag becomes "1" when true and "0" when false. For example, with only
                // morning set, the four keys carry 1, 0, 0, 0.
                map["morning"] = if(data.isDeliverMorning) "1" else "0"
                map["afternoon"] = if(data.isDeliverAfternoon) "1" else "0"
                map["evening"] = if(data.isDeliverEvening) "1" else "0"
                map["night"] = if(data.isDeliverNight) "1" else "0"
                ApiServiceFactory.create(FCM_BASE_URL).subscribeForecastTopic(map)
            }
        }
    }
}
