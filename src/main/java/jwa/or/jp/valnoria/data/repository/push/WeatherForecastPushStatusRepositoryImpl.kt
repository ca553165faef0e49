/*
 * Reads and writes a device's weather forecast push settings through FCM-related APIs, wrapping
 * every outcome in a Result. read fetches the raw topic list, converts it to topic data, and maps
 * the forecast settings variant either to stored settings or to a no-settings status; the error
 * variants throw. update sends the settings as a topic subscription request. Both methods catch
 * any Throwable, including number-format errors from toInt, and return it as a failure instead of
 * letting it propagate.
 */
package jwa.or.jp.valnoria.data.repository.push

import jwa.or.jp.valnoria.data.api.fcm.FcmForecastTopicSubscribeApi
import jwa.or.jp.valnoria.data.api.fcm.FcmTopicsRawDataApi
import jwa.or.jp.valnoria.data.firebase.FCMTopicsData
import jwa.or.jp.valnoria.data.firebase.FcmForecastSettingsData
import unnamed.WeatherForecastPushSettings
import unnamed.WeatherForecastPushStatus
import unnamed.WeatherForecastPushStatusRepository

class WeatherForecastPushStatusRepositoryImpl(
    private val fcmTopicsRawDataApi: FcmTopicsRawDataApi,
    private val fcmForecastTopicSubscribeApi: FcmForecastTopicSubscribeApi
) : WeatherForecastPushStatusRepository {
    override suspend fun read(token: String): Result<WeatherForecastPushStatus> {
        return try {
            val fcmTopicsRawData = fcmTopicsRawDataApi.request(Any())
            // isError is an integer flag, and only the value 1 skips conversion. Any other value,
            // such as 0 or 2, goes on to convert the topic list.
            val fcmTopicsData = if (fcmTopicsRawData.isError != 1) {
                FCMTopicsData.convert(fcmTopicsRawData.topicList)
            } else null

            // A null here means the API flagged an error, so the exception routes the call into
            // the catch below.
            if (fcmTopicsData == null) {
                throw Exception("Failed to get FCM topics data")
            }

            // The return leaves the method with the value of the when. Exceptions thrown in the
            // error branches are still caught below and returned as Result.failure.
            return when (val it = fcmTopicsData.fcmForecastSettingsData) {
                is FcmForecastSettingsData.CompleteData -> {
                    Result.success(
                        WeatherForecastPushStatus.Settings(
                            WeatherForecastPushSettings(
                                jisCode = it.jisCode.toString(),
                                isDeliverMorning = it.isDeliverMorning,
                                isDeliverAfternoon = it.isDeliverAfternoon,
                                isDeliverEvening = it.isDeliverEvening,
                                isDeliverNight = it.isDeliverNight
                            )
                        )
                    )
                }

                is FcmForecastSettingsData.IllegalError -> {
                    throw Exception(
                        "Illegal error in FCM weather forecast settings data",
                        it.throwable
                    )
                }

                is FcmForecastSettingsData.NetworkError -> {
                    throw Exception("Error in FCM weather forecast settings data", it.throwable)
                }

                is FcmForecastSettingsData.NoSettings -> {
                    // Missing settings count as a successful read, not an error.
                    Result.success(WeatherForecastPushStatus.NoSettings)
                }

                else -> throw Exception("Invalid FCM weather forecast settings data")
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun update(
        token: String,
        settings: WeatherForecastPushSettings
    ): Result<Unit> {
        return try {
            fcmForecastTopicSubscribeApi.request(
                deviceToken = token,
                jisCode = settings.jisCode.toInt(),
                isMorning = settings.isDeliverMorning,
                isAfternoon = settings.isDeliverAfternoon,
                isEvening = settings.isDeliverEvening,
                isNight = settings.isDeliverNight
            ).also {
                // Only the illegal-error flag turns the response into a failure. Otherwise the
                // call reports success.
                if (it.isIllegalError) {
                    throw Exception("Failed to subscribe to weather forecast topic: ${it.reason}")
                }
            }

            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
