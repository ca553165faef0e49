/*
 * Gives the current device location by passing the call to the injected FusedLocationClient. Its
 * Result is returned unchanged, so that client alone decides success or failure.
 */
package jwa.or.jp.valnoria.others.model.repository.location

import javax.inject.Inject
import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.location.FusedLocationClient

@StabilityInferred(parameters = 0)
class LocationRepositoryImpl @Inject constructor(
    private val fusedLocationClient: FusedLocationClient,
): LocationRepository {
    override suspend fun getCurrentLocation(): Result<MyLocation> {
        return fusedLocationClient.getCurrentLocation()
    }
}
