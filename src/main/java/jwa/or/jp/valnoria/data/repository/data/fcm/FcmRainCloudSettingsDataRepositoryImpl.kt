/*
 * Manages rain cloud push settings: it reads the current state from the shared topics repository,
 * and subscribes, unsubscribes or sends a sample through three separate APIs. Subscribe and
 * unsubscribe report an API failure as a NetWorkError value and, on success, re-read the settings
 * so the result reflects the topics repository; the sample send throws instead.
 */
package jwa.or.jp.valnoria.data.repository.data.fcm

import android.app.Application
import jwa.or.jp.valnoria.data.api.fcm.FcmRainCloudSampleSendingApi
import jwa.or.jp.valnoria.data.api.fcm.FcmRainCloudTopicSubscribeApi
import jwa.or.jp.valnoria.data.api.fcm.FcmRainCloudTopicUnSubscribeApi
import jwa.or.jp.valnoria.data.firebase.FcmRainCloudSettingsData

class FcmRainCloudSettingsDataRepositoryImpl(
    private val fcmTopicsDataRepository: FcmTopicsDataRepository,
    private val fcmRainCloudTopicSubscribeApi: FcmRainCloudTopicSubscribeApi,
    private val fcmRainCloudTopicUnSubscribeApi: FcmRainCloudTopicUnSubscribeApi,
    private val fcmRainCloudSampleSendingApi: FcmRainCloudSampleSendingApi
) : FcmRainCloudSettingsDataRepository {

    /**
     * Only the topics repository is passed in, so its state can be shared; the three APIs are
     * created from the Application.
     */
    constructor(application: Application, fcmTopicsDataRepository: FcmTopicsDataRepository) : this (
        fcmTopicsDataRepository = fcmTopicsDataRepository,
        fcmRainCloudTopicSubscribeApi = FcmRainCloudTopicSubscribeApi(application),
        fcmRainCloudTopicUnSubscribeApi = FcmRainCloudTopicUnSubscribeApi(application),
        fcmRainCloudSampleSendingApi = FcmRainCloudSampleSendingApi(application)
    )

    override suspend fun getFcmRainCloudSettingsData(): FcmRainCloudSettingsData {
        val  fcmTopicsData = fcmTopicsDataRepository.getFcmTopicsData()
        return fcmTopicsData.fcmRainCloudSettingsData
    }

    override suspend fun sendSampleNotification(threshold: Int) {
        val fcmSampleResult =
            fcmRainCloudSampleSendingApi.request(threshold)
        // Failure surfaces as a thrown Throwable, not an Exception, so catch blocks for Exception
        // will not see it.
        if (fcmSampleResult.isError) throw Throwable("fail sending RainCloudNotification sample")
    }

    override suspend fun subscribe(threshold: Int): FcmRainCloudSettingsData {
        val fcmSubscribeResult =
            fcmRainCloudTopicSubscribeApi.request(threshold)
        if (fcmSubscribeResult.isError) return FcmRainCloudSettingsData.NetWorkError(Throwable("fail subscribe at RainCloudTopics"))
        // The threshold is not echoed back; the returned settings come only from the topics
        // repository read.
        return this.getFcmRainCloudSettingsData()
    }

    override suspend fun unSubscribe(): FcmRainCloudSettingsData {
        val fcmUnsubscribeResult =
            fcmRainCloudTopicUnSubscribeApi.request(Unit)
        if (fcmUnsubscribeResult.isError) return FcmRainCloudSettingsData.NetWorkError(Throwable("fail unsubscribe at RainCloudTopics"))
        return this.getFcmRainCloudSettingsData()
    }
}
