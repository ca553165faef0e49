/*
 * Reads temperature difference notification settings from the fcmTempDiffSettingsData part of the
 * topics repository's data and changes them through API objects, each built anew from the stored
 * Application on every call. A failed subscribe or unsubscribe comes back as a NetWorkError value,
 * and a failed sample send is thrown.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.fcm.FcmTempDiffSampleSendingApi
import jwa.or.jp.valnoria.others.model.api.fcm.FcmTempDiffTopicSubscribeApi
import jwa.or.jp.valnoria.others.model.api.fcm.FcmTempDiffTopicUnSubscribeApi
import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData

class FcmTempDiffSettingsDataRepositoryImpl(
    private val app: Application,
    private val fcmTopicsDataRepository: FcmTopicsDataRepository
): FcmTempDiffSettingsDataRepository {
    override suspend fun getFcmTempDiffSettingsData(): FcmTempDiffSettingsData =
        fcmTopicsDataRepository.getFcmTopicsData().fcmTempDiffSettingsData

    override suspend fun sendSampleNotification(type: Int) {
        val result = FcmTempDiffSampleSendingApi(app).request(type)
        if (result.isError) throw Throwable("fail sending TempDiffNotification sample")
    }

    /**
     * Passes the whole CompleteData to the subscribe API, and on success returns the settings read
     * from the topics repository, not the data passed in.
     */
    override suspend fun subscribe(data: FcmTempDiffSettingsData.CompleteData): FcmTempDiffSettingsData {
        val result = FcmTempDiffTopicSubscribeApi(app).request(data)
        if (result.isError) return FcmTempDiffSettingsData.NetWorkError(Throwable("fail subscribe at TempDiffTopics"))
        return getFcmTempDiffSettingsData()
    }

    override suspend fun unsubscribe(): FcmTempDiffSettingsData {
        val result = FcmTempDiffTopicUnSubscribeApi(app).request(Unit)
        if (result.isError) return FcmTempDiffSettingsData.NetWorkError(Throwable("fail unsubscribe at TempDiffTopics"))
        return getFcmTempDiffSettingsData()
    }
}
