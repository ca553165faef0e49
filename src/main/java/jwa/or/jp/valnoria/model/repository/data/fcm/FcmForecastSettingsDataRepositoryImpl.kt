/*
 * Manages forecast notification settings, which are always read from the topics repository.
 * Subscribing calls the subscribe API and then reads the settings again. Unsubscribing builds an
 * unsubscribe object from the stored jisCode and sends it through the same subscribe path. Sample
 * notifications use a separate sending API.
 */
package jwa.or.jp.valnoria.model.repository.data.fcm

import android.app.Application

import jwa.or.jp.valnoria.model.api.fcm.FcmForecastSampleSendingApi
import jwa.or.jp.valnoria.model.api.fcm.FcmForecastTopicSubscribeApi
import jwa.or.jp.valnoria.model.firebase.data.FcmForecastSettingsData

import kotlinx.coroutines.delay

class FcmForecastSettingsDataRepositoryImpl(
        private val app: Application,
        private val fcmTopicsDataRepository: FcmTopicsDataRepository
) : FcmForecastSettingsDataRepository {

    @Throws(Throwable::class)
    override suspend fun getFcmForecastSettingsData(): FcmForecastSettingsData {
        return fcmTopicsDataRepository.getFcmTopicsData().fcmForecastSettingsData
    }

    @Throws(Throwable::class)
    override suspend fun subscribe( data: FcmForecastSettingsData.CompleteData): FcmForecastSettingsData {
        FcmForecastTopicSubscribeApi(app).request(data)
        // Suspends for 50 ms without blocking the thread before the settings are read back.
        delay(50L)
        return getFcmForecastSettingsData()
    }

    @Throws(Throwable::class)
    override suspend fun unsubscribe(): FcmForecastSettingsData {
        val result = getFcmForecastSettingsData()
        // Only complete settings carry a jisCode, so any other state is returned as is and no API
        // call is made.
        if (result is FcmForecastSettingsData.CompleteData) {
            val data = FcmForecastSettingsData.CompleteData.createUnsubscribeObject(result.jisCode)
            return subscribe(data)
        }
        return result
    }

    @Throws(Throwable::class)
    override suspend fun sendSampleNotification(jisCode: Int) {
        val result = FcmForecastSampleSendingApi(app).request(jisCode)
        // A result flagged isError is turned into a thrown Throwable, so callers see a failure
        // only as an exception.
        if(result.isError) throw Throwable("fail sending ForecastNotification sample")
    }

}
