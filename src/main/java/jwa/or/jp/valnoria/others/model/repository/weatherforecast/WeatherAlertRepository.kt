/*
 * Suspending read of one prefecture code's warnings and advisories, as a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.weatherforecast

import app.daylight.WeatherAlertModel

/**
 * Weather warnings and advisories.
 */
interface WeatherAlertRepository {
    suspend fun read(prefectureCode: String): Result<WeatherAlertModel>
}
