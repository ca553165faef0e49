/*
 * Two suspending reads: the full list of search points, or the single point for a given device
 * location.
 */
package jwa.or.jp.valnoria.others.model.repository.location

import app.weather.model.DeviceLocation
import app.weather.model.ForecastPointSearchModel

/**
 * Forecast point search.
 */
interface ForecastPointSearchRepository {
    suspend fun read(): Result<List<ForecastPointSearchModel>>

    suspend fun read(location: DeviceLocation): Result<ForecastPointSearchModel>
}
