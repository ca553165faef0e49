/*
 * Chooses between removing the geofence and registering one at a location's coordinates, and
 * returns the client's Result unchanged.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud

import android.content.Context

import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.location.GeofenceClient

class UpdateGeofenceUseCase(private val geofenceClient: GeofenceClient) {
    /**
     * Builds its own GeofenceClient from the context, for callers that do not supply one.
     */
    constructor(applicationContext: Context) : this(GeofenceClient(applicationContext))

    // No location removes the geofence; otherwise one is registered at the location
    suspend fun execute(location: MyLocation? = null): Result<Unit> {
        return if (location == null) {
            geofenceClient.removeGeofence()
        } else {
            // Only latitude and longitude are passed on.
            geofenceClient.registerGeofence(location.lat, location.lon)
        }
    }
}
