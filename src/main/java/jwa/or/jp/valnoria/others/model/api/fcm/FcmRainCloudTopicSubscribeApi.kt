/*
 * Subscribes this device's FCM token to rain-cloud pushes for one location code, which is passed
 * as a plain Int. The call runs on the IO dispatcher and returns the server's subscribe result.
 */
package jwa.or.jp.valnoria.others.model.api.fcm

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.FcmRainCloudTopicSubscribeResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FcmRainCloudTopicSubscribeApi @Inject constructor(app: Application): TenkijpApi<Int, FcmRainCloudTopicSubscribeResultData>(app) {

    override suspend fun request(data: Int): FcmRainCloudTopicSubscribeResultData = withContext(Dispatchers.IO){
        val fcmToken = FcmTokenApi.getFcmToken() ?: throw Throwable("token is null")
        // The Int goes out as its decimal string, so 13101 becomes "13101". No time-of-day flags
        // are sent here.
        val reqData = hashMapOf<String, String>(
                "token" to fcmToken,
                "jiscode" to data.toString()
        )
        return@withContext ApiServiceFactory.create(FCM_BASE_URL).subscribeRainCloudTopic(reqData)
    }
}
