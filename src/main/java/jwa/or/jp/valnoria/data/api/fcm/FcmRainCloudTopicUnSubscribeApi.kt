/*
 * Removes the device token from the rain-cloud topic. Unlike subscribing, no region code is sent,
 * so the request carries only the token.
 */
package jwa.or.jp.valnoria.data.api.fcm

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.FcmRainCloudTopicDeleteResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmRainCloudTopicUnSubscribeApi(application: Application) : TenkijpApi<Unit, FcmRainCloudTopicDeleteResultData>(application) {

    /**
     * 雨雲トピックの購読解除
     */
    override suspend fun request(nUlL: Unit): FcmRainCloudTopicDeleteResultData {
        return withContext(Dispatchers.IO){
            val token = FcmTokenApi.getFcmToken()
                    ?: throw Throwable("token is null")

            val fmap: MutableMap<String, String> = HashMap()
            fmap["token"] = token

            val service = ApiServiceFactory.create(FCM_BASE_URL)
            service.unsubscribeRainCloudTopic(fmap)
        }
    }

    /**
     * Takes the token directly and passes it as a single argument instead of in a map.
     */
    suspend fun request(token: String): FcmRainCloudTopicDeleteResultData{
        return withContext(Dispatchers.IO){
            val service = ApiServiceFactory.create(FCM_BASE_URL)
            service.unsubscribeRainCloudTopic(token)
        }
    }

}
