/*
 * Reads and changes the forecast notification settings held by FcmTopicsDataRepository, calling
 * FCM APIs to subscribe or to send a sample. Subscribe and unsubscribe do not return the object
 * they sent; they return the settings read again from the topics repository after the request.
 * Unsubscribing builds an unsubscribe object for the current JIS code and passes it through
 * subscribe.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.fcm.FcmForecastSampleSendingApi
import jwa.or.jp.valnoria.others.model.api.fcm.FcmForecastTopicSubscribeApi
import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import kotlinx.coroutines.delay

class FcmForecastSettingsDataRepositoryImpl(
    private val app: Application,
    private val fcmTopicsDataRepository: FcmTopicsDataRepository
) : FcmForecastSettingsDataRepository {
    /**
     * FCMの天気予報の通知設定データを取得します。
     *
     * @return FCMの天気予報の通知設定データ
     */
    override suspend fun getFcmForecastSettingsData(): FcmForecastSettingsData {
        return fcmTopicsDataRepository.getFcmTopicsData().fcmForecastSettingsData
    }

    override suspend fun subscribe(data: FcmForecastSettingsData.CompleteData): FcmForecastSettingsData {
        FcmForecastTopicSubscribeApi(app).request(data)
        delay(50L)
        return getFcmForecastSettingsData()
    }

    override suspend fun unsubscribe(): FcmForecastSettingsData {
        val d = getFcmForecastSettingsData()
        // Settings that are not CompleteData carry no jisCode to unsubscribe, so they are returned
        // unchanged and no request is sent.
        if (d is FcmForecastSettingsData.CompleteData){
            val data = FcmForecastSettingsData.CompleteData.createUnsubscribeObject(d.jisCode)
            return this.subscribe(data)
        }
        return d
    }

    override suspend fun sendSampleNotification(jisCode: Int) {
        val errorResponse = FcmForecastSampleSendingApi(app).request(jisCode)
        // An error response becomes a thrown Throwable, and a success returns nothing, so callers
        // must catch it.
        if (errorResponse.isError) throw Throwable("fail sending ForecastNotification sample")
    }


}
