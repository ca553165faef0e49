/*
 * Fetches raw topic data from the API, logs each topic, and passes the result to FirebaseManager
 * to set notification user properties before returning it; its error flag is not checked here.
 */
package jwa.or.jp.valnoria.model.repository.data.fcm

import android.app.Application

import jwa.or.jp.valnoria.model.api.fcm.FcmTopicsRawDataApi
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.data.FcmTopicsRawData

import timber.log.Timber

class FcmTopicsRawDataRepositoryImpl(
    app: Application,
    private val firebaseManager: FirebaseManager =  FirebaseManager.instance
): FcmTopicsRawDataRepository {

    /**
     * Built once per repository and reused by every call.
     */
    private val api = FcmTopicsRawDataApi(app)

    override suspend fun getFcmTopicsRawData(): FcmTopicsRawData {

        //api から _FcmTopicsRawDataを取得

        val result = api.request(Any())

        // Each topic is logged, including when the result carries an error flag.
        result.topicList.forEach {
            Timber.d("getFcmTopicsRawData() topic = $it")
        }

        //firebaseManagerに通知用のUserPropertiesをセットする
        firebaseManager.setNotificationUserProperties(result)


        //返却する
        return result
    }
}
