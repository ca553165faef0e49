/*
 * Handles rain-cloud notification settings: subscribe, unsubscribe and sample sending each build a
 * fresh API object from the Application, and after a successful subscribe or unsubscribe the
 * current settings are re-read through the topics repository instead of being built locally.
 */
package jwa.or.jp.valnoria.model.repository.data.fcm

import android.app.Application

import jwa.or.jp.valnoria.model.api.fcm.FcmRainCloudSampleSendingApi
import jwa.or.jp.valnoria.model.api.fcm.FcmRainCloudTopicSubscribeApi
import jwa.or.jp.valnoria.model.api.fcm.FcmRainCloudTopicUnSubscribeApi
import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudSettingsData

class FcmRainCloudSettingsDataRepositoryImpl(
    private val app: Application,
    private val fcmTopicsDataRepository: FcmTopicsDataRepository

): FcmRainCloudSettingsDataRepository {

   override suspend fun getFcmRainCloudSettingsData(): FcmRainCloudSettingsData {

       // Fetches the whole topic data and keeps only its rain-cloud part; a
       // NotGotFcmTopicsException from the topics repository propagates to the caller.
       return fcmTopicsDataRepository.getFcmTopicsData().fcmRainCloudSettingsData

   }

    override suspend fun subscribe(jisCode: Int): FcmRainCloudSettingsData {


        val result = FcmRainCloudTopicSubscribeApi(app).request(jisCode)

        //通信結果でエラー発生時の処理
        if(result.isError()) return FcmRainCloudSettingsData.NetWorkError(
                Throwable("fail subscribe at RainCloudTopics")
            )

        //最新データを取得して返す
        return getFcmRainCloudSettingsData()
    }

    override suspend fun unSubscribe(): FcmRainCloudSettingsData {

        val result = FcmRainCloudTopicUnSubscribeApi(app).request(Unit)

        //通信結果でエラー発生時の処理
        if(result.isError()) return FcmRainCloudSettingsData.NetWorkError(
                    Throwable("fail unsubscribe at RainCloudTopics")
                )

        //最新データを取得して返す
        return getFcmRainCloudSettingsData()

    }

    override suspend fun sendSampleNotification(jisCode: Int) {

        val result = FcmRainCloudSampleSendingApi(app).request(jisCode)

        //通信結果でエラー発生時の処理
        if(result.isError())
            // Unlike subscribe and unSubscribe, a failed request here is thrown instead of
            // returned.
            throw Throwable("fail sending RainCloudNotification sample")

    }

}
