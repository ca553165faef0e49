/*
 * Returns the current device location by handing the call straight to FusedLocationClient and
 * passing its Result back unchanged.
 */
package jwa.or.jp.valnoria.data.repository.location

import android.location.Location
import jwa.or.jp.valnoria.data.location.FusedLocationClient
import jwa.or.jp.tenkijp3.domain_repository.location.LocationRepository

class LocationRepositoryImpl(
    private val fusedLocationClient: FusedLocationClient
) : LocationRepository {
    override suspend fun getCurrentLocation(): Result<Location> {
        return fusedLocationClient.getCurrentLocation()
    }
}
