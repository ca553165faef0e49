/*
 * Implements the rain-cloud push point repository on top of three FCM APIs: read fetches the raw
 * topic list and maps its rain-cloud settings to an unregistered or registered status, update
 * subscribes a topic with the point's JIS code, and delete unsubscribes a topic. Each method wraps
 * its work in runCatching, so API error flags and conversion failures surface as a failed Result
 * rather than a thrown exception. The class holds no state of its own, and its methods need no
 * particular call order.
 */
package jwa.or.jp.valnoria.data.repository.push

import jwa.or.jp.valnoria.data.api.fcm.FcmRainCloudTopicSubscribeApi
import jwa.or.jp.valnoria.data.api.fcm.FcmRainCloudTopicUnSubscribeApi
import jwa.or.jp.valnoria.data.api.fcm.FcmTopicsRawDataApi
import jwa.or.jp.valnoria.data.firebase.FCMTopicsData
import jwa.or.jp.valnoria.data.firebase.FcmRainCloudSettingsData
import unnamed.RainCloudPointRequest
import unnamed.RainCloudPushPointRepository
import unnamed.RainCloudPushRegistered
import unnamed.RainCloudPushStatus
import unnamed.RainCloudPushUnregistered

class RainCloudPushStatusRepositoryImpl(
    private val fcmTopicsRawDataApi: FcmTopicsRawDataApi,
    private val fcmRainCloudTopicSubscribeApi: FcmRainCloudTopicSubscribeApi,
    private val fcmRainCloudTopicUnSubscribeApi: FcmRainCloudTopicUnSubscribeApi
) : RainCloudPushPointRepository {
    override suspend fun delete(topic: String): Result<Unit> =
        runCatching {
            val param = topic
            // The topic goes to the unsubscribe API unchanged; a set isError flag becomes an
            // exception carrying the API's reason, so the Result fails.
            fcmRainCloudTopicUnSubscribeApi.request(param).let { apiResult ->
                if (!apiResult.isError) {
                    Unit
                } else {
                    throw Exception("Failed to unsubscribe from rain cloud topic: ${apiResult.reason}")
                }
            }
        }

    override suspend fun read(topic: String): Result<RainCloudPushStatus> =
        runCatching {
            // Only an isError value of exactly 1 counts as failure here. That case, or a null from
            // the conversion, falls through to the final elvis throw.
            fcmTopicsRawDataApi.request(Any()).takeUnless {
                it.isError == 1
            }?.let { data ->
                FCMTopicsData.convert(data.topicList)
            }?.let { data ->
                when (val settings = data.fcmRainCloudSettingsData) {
                    is FcmRainCloudSettingsData.NoSettings -> {
                        RainCloudPushUnregistered
                    }

                    is FcmRainCloudSettingsData.CompleteData -> {
                        // The JIS code is turned into the string form that update later parses
                        // back with toInt.
                        RainCloudPushRegistered(
                            RainCloudPointRequest(
                                settings.jisCode.toString()
                            )
                        )
                    }

                    is FcmRainCloudSettingsData.IllegalError -> {
                        // Both error variants are rethrown with the settings' throwable as the
                        // cause, so read returns a failed Result.
                        throw Exception(
                            "Illegal error in FCM rain cloud settings data",
                            settings.throwable
                        )
                    }

                    is FcmRainCloudSettingsData.NetWorkError -> {
                        throw Exception(
                            "Error in FCM rain cloud settings data",
                            settings.throwable
                        )
                    }

                    else -> {
                        throw Exception("Invalid FCM rain cloud settings data")
                    }
                }
            } ?: throw Exception("Failed to get FCM topics data")
        }

    override suspend fun update(topic: String, request: RainCloudPointRequest): Result<Unit> =
        runCatching{
            // toInt throws on a non-numeric code, and runCatching turns that into a failed Result.
            // Leading zeros are dropped, so "01100" is sent as 1100.
            fcmRainCloudTopicSubscribeApi.request(topic, request.jisCode.toInt()).let { result ->
                if (!result.isError) {
                    Unit
                } else {
                    throw Exception("Failed to subscribe to rain cloud topic: ${result.reason}")
                }
            }
        }
}
