/*
 * Registers the device token to the rain-cloud topic for a region code. One variant fetches the
 * token and sends a token/jiscode map, and the other uses a token the caller already holds. Both
 * switch to the IO dispatcher before the network call.
 */
package jwa.or.jp.valnoria.data.api.fcm

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.FcmRainCloudTopicSubscribeResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmRainCloudTopicSubscribeApi(application: Application) : TenkijpApi<Int, FcmRainCloudTopicSubscribeResultData>(application) {

    /**
     * 雨雲のトピック登録
     *
     * token の購読について
     */
    override suspend fun request(data: Int): FcmRainCloudTopicSubscribeResultData {

        return withContext(Dispatchers.IO){
            // Nothing is sent without a token: a null result throws Throwable("token is null").
            val token = FcmTokenApi.getFcmToken()
                    ?: throw Throwable("token is null")

            val fmap: MutableMap<String, String> = HashMap()
            fmap["token"] = token
            fmap["jiscode"] = data.toString()

            val service = ApiServiceFactory.create(FCM_BASE_URL)
            service.subscribeRainCloudTopic(fmap)
        }
    }

    /**
     * This overload skips the token lookup, so the caller must supply the token.
     */
    suspend fun request(token: String, jisCode: Int): FcmRainCloudTopicSubscribeResultData{
        return withContext(Dispatchers.IO){
            val service = ApiServiceFactory.create(FCM_BASE_URL)
            service.subscribeRainCloudTopic(token, jisCode.toString())
        }
    }
}
