/*
 * Exposes rain cloud notification settings by reading the fcmRainCloudSettingsData part of the
 * topics repository's data, and changes those settings through three API objects. Subscribe and
 * unSubscribe return a failed request as a NetWorkError value. On success they return the settings
 * read again from the topics repository, while a failed sample send is thrown instead.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm

import javax.inject.Inject
import android.app.Application
import jwa.or.jp.valnoria.others.model.api.fcm.FcmRainCloudSampleSendingApi
import jwa.or.jp.valnoria.others.model.api.fcm.FcmRainCloudTopicSubscribeApi
import jwa.or.jp.valnoria.others.model.api.fcm.FcmRainCloudTopicUnSubscribeApi
import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData

class FcmRainCloudSettingsDataRepositoryImpl @Inject constructor(
    private val fcmTopicsDataRepository: FcmTopicsDataRepository,
    private val fcmRainCloudTopicSubscribeApi: FcmRainCloudTopicSubscribeApi,
    private val fcmRainCloudTopicUnSubscribeApi: FcmRainCloudTopicUnSubscribeApi,
    private val fcmRainCloudSampleSendingApi: FcmRainCloudSampleSendingApi
) : FcmRainCloudSettingsDataRepository {
    /**
     * Builds each of the three API objects from the Application for callers that have no injected
     * instances, and passes the topics repository through unchanged.
     */
    constructor(
        app: Application,
        fcmTopicsDataRepository: FcmTopicsDataRepository
    ): this(
        fcmTopicsDataRepository,
        fcmRainCloudTopicSubscribeApi = FcmRainCloudTopicSubscribeApi(app),
        fcmRainCloudTopicUnSubscribeApi = FcmRainCloudTopicUnSubscribeApi(app),
        fcmRainCloudSampleSendingApi = FcmRainCloudSampleSendingApi(app)
    )

    override suspend fun getFcmRainCloudSettingsData(): FcmRainCloudSettingsData =
        fcmTopicsDataRepository.getFcmTopicsData().fcmRainCloudSettingsData

    /**
     * Unlike subscribe and unSubscribe, a failed request here is thrown as a plain Throwable
     * rather than returned, so callers must catch it.
     */
    override suspend fun sendSampleNotification(type: Int) {
        val result = fcmRainCloudSampleSendingApi.request(type)
        if (result.isError) throw Throwable("fail sending RainCloudNotification sample")
    }

    override suspend fun subscribe(type: Int): FcmRainCloudSettingsData {
        val result = fcmRainCloudTopicSubscribeApi.request(type)
        // On failure the settings are not read at all, and the caller gets only the error value.
        if (result.isError) return FcmRainCloudSettingsData.NetWorkError(Throwable("fail subscribe at RainCloudTopics"))
        return getFcmRainCloudSettingsData()
    }

    override suspend fun unSubscribe(): FcmRainCloudSettingsData {
        val result = fcmRainCloudTopicUnSubscribeApi.request(Unit)
        if (result.isError) return FcmRainCloudSettingsData.NetWorkError(Throwable("fail unsubscribe at RainCloudTopics"))
        return getFcmRainCloudSettingsData()
    }
}
