/*
 * Fetches the server's topic information for this device. When no token is available or the
 * response is null, it returns FcmTopicsRawData.createErrorData() rather than throwing, unlike the
 * other FCM request classes.
 */
package jwa.or.jp.valnoria.others.model.api.fcm

import javax.inject.Inject as AmedasObservatoryPointRepositoryImpl

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTopicsRawData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// FCMのトピック情報を取得するAPI
class FcmTopicsRawDataApi @AmedasObservatoryPointRepositoryImpl constructor(app :Application) :TenkijpApi<Any, FcmTopicsRawData>(app) {

    /**
     * The input is never read, so any value works.
     */
    override suspend fun request(input: Any): FcmTopicsRawData  = withContext(Dispatchers.IO) {
        val token = FcmTokenApi.getFcmToken()

        return@withContext if (token == null) {
            FcmTopicsRawData.createErrorData()
        }else {
            val queryMap = hashMapOf<String, String>().apply {
                this["token"] = token
                // Adding the current time in milliseconds as "t" makes each query string differ
                // from the previous one.
                this["t"] = "${System.currentTimeMillis()}"
            }
            ApiServiceFactory.create(FCM_BASE_URL).requestFCMTopicInfo(queryMap) ?: FcmTopicsRawData.createErrorData()
        }
    }
}
