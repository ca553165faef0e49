/*
 * Fetches FCM topic data for this device's token on the IO dispatcher. The input is ignored, and
 * the error instance stands in for a result when no token exists or the service returns null.
 */
package jwa.or.jp.valnoria.data.api.fcm

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.FcmTopicsRawData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmTopicsRawDataApi(application: Application) : TenkijpApi<Any, FcmTopicsRawData>(application) {
    override suspend fun request(input: Any): FcmTopicsRawData = withContext(Dispatchers.IO) {
        val token = FcmTokenApi.getFcmToken()

        // Without a token no request is sent at all.
        if (token == null) {
            FcmTopicsRawData.createErrorData()
        } else {
            val queries = HashMap<String, String>()
            queries["token"] = token
            // The current epoch milliseconds make each request's query string differ.
            queries["t"] = System.currentTimeMillis().toString()
            val api = ApiServiceFactory.create(FCM_BASE_URL)
            api.requestFCMTopicInfo(queries) ?: FcmTopicsRawData.createErrorData()
        }
    }
}
