/*
 * Suspending device-location read; a failure comes back inside the Result.
 */
package jwa.or.jp.valnoria.others.model.repository.location

import app.weather.model.DeviceLocation

/**
 * The device's location.
 */
interface DeviceLocationRepository {
    suspend fun read(): Result<DeviceLocation>
}
