/*
 * Subscribes this device's FCM token to the rain-cloud topic for one numeric area code. On the IO
 * dispatcher, request fetches the token from FcmTokenApi, builds a form map and sends it through a
 * service created for FCM_BASE_URL.
 */
package jwa.or.jp.valnoria.model.api.fcm

import android.app.Application
import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudTopicSubscribeResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmRainCloudTopicSubscribeApi(app: Application) :
    TenkijpApi<Int, FcmRainCloudTopicSubscribeResultData>(app) {

    override suspend fun request(data: Int): FcmRainCloudTopicSubscribeResultData =
        withContext(Dispatchers.IO) {
            // A missing token aborts before any network call, so callers of request must catch the
            // Throwable.
            val token = FcmTokenApi.getFcmToken() ?: throw Throwable("token is null")
            val params = HashMap<String, String>()
            params["token"] = token
            // The Int is sent as its decimal text, for example 13101 becomes "13101".
            params["jiscode"] = data.toString()

            val api = ApiServiceFactory.create(FCM_BASE_URL)
            api.subscribeRainCloudTopic(params)
        }

}
