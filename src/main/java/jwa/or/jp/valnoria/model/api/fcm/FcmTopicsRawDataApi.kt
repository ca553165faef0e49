/*
 * Fetches the FCM topic data for this device's token. The base URL comes from a string resource,
 * and the token plus a timestamp are sent as parameters. A missing token or a null response
 * becomes an error object, so request never returns null.
 */
package jwa.or.jp.valnoria.model.api.fcm

import android.app.Application
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.firebase.data.FcmTopicsRawData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcmTopicsRawDataApi(app: Application) : TenkijpApi<Any, FcmTopicsRawData>(app) {

    /**
     * The data argument is ignored, and each call sends the same token with a fresh timestamp.
     */
    override suspend fun request(data: Any): FcmTopicsRawData = withContext(Dispatchers.IO) {
        FcmTokenApi.getFcmToken().let { token ->
            if (token != null ) {
                // The URL comes from MyApp.instance, not from the Application passed to the
                // constructor.
                val baseUrl = MyApp.instance.getString(R.string.fcm_forecast_base_url)
                val params = HashMap<String, String>()
                params["token"] = token
                params["t"] = System.currentTimeMillis().toString() // キャッシュの無効化
                val api = ApiServiceFactory.create(baseUrl)
                api.requestFCMTopicInfo(params)
            }
            else {
                // A null here, or a null API response, falls through to the elvis below.
                null
            }
        }?: FcmTopicsRawData.createErrorData() // エラーのときがあるのでnull許可にしているが、RawDataは常にnullでない
    }

}
