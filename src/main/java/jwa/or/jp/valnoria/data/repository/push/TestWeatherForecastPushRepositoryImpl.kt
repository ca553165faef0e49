/*
 * Sends a test weather forecast push for a device token and area code through the FCM
 * sample-sending API, and returns failure on an error response or any exception.
 */
package jwa.or.jp.valnoria.data.repository.push

import jwa.or.jp.valnoria.data.api.fcm.FcmForecastSampleSendingApi
import unnamed.TestWeatherForecastPushRepository

class TestWeatherForecastPushRepositoryImpl(
    private val fcmForecastSampleSendingApi: FcmForecastSampleSendingApi
) : TestWeatherForecastPushRepository {
    override suspend fun create(token: String, jisCode: String): Result<Unit> {
        return try {
            // A non-numeric jisCode makes toInt throw NumberFormatException, which the catch below
            // returns as a failure.
            fcmForecastSampleSendingApi.request(token, jisCode.toInt()).also {
                if (it.isError) {
                    throw Throwable("FCM weather forecast test push failed: ${it.reason}")
                }
            }

            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
