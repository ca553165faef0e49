/*
 * Reads the device location from the data source and converts it into a LatLng, reporting any
 * problem as a failed Result.
 */
package jwa.or.jp.valnoria.data.repository.location

import jwa.or.jp.valnoria.data.datasource.local.device.DeviceLocationDataSource
import unnamed.CurrentLocationRepository
import com.google.android.gms.maps.model.LatLng

class DeviceLocationRepositoryImpl(
    private val deviceLocationDataSource: DeviceLocationDataSource,
) : CurrentLocationRepository {

    override suspend fun read(): Result<LatLng> {
        return kotlin.runCatching {
            // A null location is thrown as an exception so that runCatching yields a failure
            // instead of a LatLng with missing values.
            val location = deviceLocationDataSource.read() ?: throw IllegalStateException("Location is null")
            LatLng(
                latitude = location.latitude,
                longitude = location.longitude,
                altitude = location.altitude,
                accuracyHorizontal = location.accuracy,
                accuracyVertical = location.verticalAccuracyMeters
            )
        }
    }
}
