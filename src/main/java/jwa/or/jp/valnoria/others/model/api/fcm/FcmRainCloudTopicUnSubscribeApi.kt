/*
 * Removes this device's rain-cloud subscription on the push server. Because the input is Unit, the
 * request names no location and carries only the FCM token.
 */
package jwa.or.jp.valnoria.others.model.api.fcm

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.FcmRainCloudTopicDeleteResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FcmRainCloudTopicUnSubscribeApi @Inject constructor(app: Application): TenkijpApi<Unit, FcmRainCloudTopicDeleteResultData>(app) {
    override suspend fun request(data: Unit): FcmRainCloudTopicDeleteResultData = withContext(Dispatchers.IO) {
        // A missing token throws before the server is contacted, so no unsubscribe takes place.
        val fcmToken = FcmTokenApi.getFcmToken() ?: throw Throwable("token is null")
        val reqData = hashMapOf<String, String>(
                "token" to fcmToken,
        )
        return@withContext ApiServiceFactory.create(FCM_BASE_URL).unsubscribeRainCloudTopic(reqData)
    }
}
