/*
 * Converts the raw topic subscription response into FCMTopicsData, and throws
 * NotGotFcmTopicsException when the response's isError flag equals 1.
 */
package jwa.or.jp.valnoria.data.repository.data.fcm

import jwa.or.jp.valnoria.data.apidata.FcmTopicsRawData
import jwa.or.jp.valnoria.data.firebase.FCMTopicsData
import jwa.or.jp.valnoria.data.firebase.NotGotFcmTopicsException

class FcmTopicsDataRepositoryImpl(
    private val fcmTopicsRawDataRepository: FcmTopicsRawDataRepository
) : FcmTopicsDataRepository {
    override suspend fun getFcmTopicsData(): FCMTopicsData {
        val data: FcmTopicsRawData = fcmTopicsRawDataRepository.getFcmTopicsRawData()
        // Only the value 1 throws, and any other isError value falls through to conversion.
        if (data.isError == 1) throw NotGotFcmTopicsException()
        return FCMTopicsData.convert(data.topicList)
    }
}
