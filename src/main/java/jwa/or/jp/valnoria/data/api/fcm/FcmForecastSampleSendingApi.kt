/*
 * Requests a sample forecast push for a location code from a service built for FCM_BASE_URL,
 * always on Dispatchers.IO. The overridden request looks up the FCM token itself and sends a
 * parameter map. The second overload takes the token as an argument and passes it positionally.
 */
package jwa.or.jp.valnoria.data.api.fcm

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.FcmTestNotificationData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmForecastSampleSendingApi(application: Application) : TenkijpApi<Int, FcmTestNotificationData>(application) {

    override suspend fun request(data: Int): FcmTestNotificationData = withContext(Dispatchers.IO) {

        // With no token, this throws a Throwable before any network call.
        val token = FcmTokenApi.getFcmToken() ?: throw Throwable("token is null")

        val params = HashMap<String, String>()

        params["token"] = token
        // The Int is sent as its decimal string, so 13101 becomes "13101".
        params["jiscode"] = data.toString()

        val api = ApiServiceFactory.create(FCM_BASE_URL)
        val response = api.requestForecastPushTest(params)

        return@withContext response
    }

    suspend fun request(token: String, jisCode: Int): FcmTestNotificationData = withContext(Dispatchers.IO){
        val api = ApiServiceFactory.create(FCM_BASE_URL)
        val response = api.requestForecastPushTest(token, jisCode.toString())
        return@withContext response
    }

}
