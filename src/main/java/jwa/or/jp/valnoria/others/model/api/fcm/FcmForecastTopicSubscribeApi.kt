/*
 * Registers this device's FCM token for forecast pushes at one location, with time-of-day delivery
 * flags taken from a CompleteData. The token lookup, map building and server call run on the IO
 * dispatcher, and the reply comes back as FcmForecastTopicUploadResult.
 */
package jwa.or.jp.valnoria.others.model.api.fcm

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.FcmForecastTopicUploadResult
import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmForecastTopicSubscribeApi(app: Application): TenkijpApi<FcmForecastSettingsData.CompleteData, FcmForecastTopicUploadResult>(app){
    override suspend fun request(data: FcmForecastSettingsData.CompleteData): FcmForecastTopicUploadResult = withContext(Dispatchers.IO){
        val fcmToken = FcmTokenApi.getFcmToken() ?: throw Throwable("token is null")
        // Each delivery flag is sent as the string "1" or "0". For example, choosing morning only
        // gives morning=1, afternoon=0, evening=0 and night=0.
        val reqData = hashMapOf<String, String>(
                "token" to fcmToken,
                "jiscode" to data.jisCode.toString(),
                "morning" to if(data.isDeliverMorning)"1" else "0",
                "afternoon" to if(data.isDeliverAfternoon)"1" else "0",
                "evening" to if(data.isDeliverEvening) "1" else "0",
                "night" to if(data.isDeliverNight) "1" else "0"
        )
        return@withContext ApiServiceFactory.create(FCM_BASE_URL).subscribeForecastTopic(reqData)
    }
}
