/*
 * Removes this device's rain-cloud topic subscription by sending only its FCM token, on the IO
 * dispatcher, to a service created for FCM_BASE_URL.
 */
package jwa.or.jp.valnoria.model.api.fcm

import android.app.Application
import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudTopicDeleteResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmRainCloudTopicUnSubscribeApi(app: Application) :
    TenkijpApi<Unit, FcmRainCloudTopicDeleteResultData>(app) {

    override suspend fun request(data: Unit): FcmRainCloudTopicDeleteResultData =
        withContext(Dispatchers.IO) {
            // With no token, the request is never sent and the Throwable reaches the caller.
            val token = FcmTokenApi.getFcmToken() ?: throw Throwable("token is null")
            val params = HashMap<String, String>()
            // No area code is sent, so the token is the only key the server gets.
            params["token"] = token

            val api = ApiServiceFactory.create(FCM_BASE_URL)
            api.unsubscribeRainCloudTopic(params)
        }

}
