/*
 * Reads the device location once through the injected coroutine task and copies its coordinates,
 * altitude and both accuracies into a DeviceLocation. A null location becomes an
 * IllegalStateException. runCatching turns that, like any other failure from the task, into a
 * failed Result.
 */
package jwa.or.jp.valnoria.others.data.repository.location

import android.location.Location
import app.tasks.CoroutineTask
import app.weather.model.DeviceLocation
import jwa.or.jp.valnoria.others.model.repository.location.DeviceLocationRepository

class DeviceLocationRepositoryImpl(
    private val deviceLocationDataSource: CoroutineTask<Location?>
) : DeviceLocationRepository {
    override suspend fun read(): Result<DeviceLocation> {
        return runCatching {
            deviceLocationDataSource.execute()?.let { location ->
                DeviceLocation(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    altitudeMeters = location.altitude,
                    horizontalAccuracyMeters = location.accuracy,
                    verticalAccuracyMeters = location.verticalAccuracyMeters,
                )
            } ?: throw IllegalStateException("Location is null")
        }
    }
}
