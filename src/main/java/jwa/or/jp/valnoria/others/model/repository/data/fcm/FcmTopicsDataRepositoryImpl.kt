/*
 * Turns the raw topic response into domain topic data: it asks the raw repository for the
 * response, throws when the response is flagged as failed, and otherwise converts its topic list.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm

import jwa.or.jp.valnoria.others.model.firebase.data.FCMTopicsData
import javax.inject.Inject

class FcmTopicsDataRepositoryImpl @Inject constructor(
    private val fcmTopicsRawDataRepository: FcmTopicsRawDataRepository
) : FcmTopicsDataRepository {

    override suspend fun getFcmTopicsData(): FCMTopicsData {
        fcmTopicsRawDataRepository.getFcmTopicsRawData().apply {
            // 1 marks a failed topic fetch
            if (isError == 1) {
                throw FcmTopicsDataRepository.NotGotFcmTopicsException()
            }
            // Reached whenever isError is anything but 1.
            return FCMTopicsData.convert(topicList)
        }
    }
}
