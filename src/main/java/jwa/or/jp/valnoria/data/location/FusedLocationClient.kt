/*
 * Fetches one current device location through the Google Play services fused provider and returns
 * it as a Result of MyLocation, suspending until the provider's task completes. A permission check
 * runs first and returns a failure without touching the provider. Otherwise suspendCoroutine
 * bridges the callback-based task into the coroutine, and the success or failure listener resumes
 * it.
 */
package jwa.or.jp.valnoria.data.location

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import jwa.or.jp.valnoria.domain.model.location.MyLocation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.PermissionChecker

class FusedLocationClient(
    private val context: Context,
) {
    private val fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * The lint warning is suppressed here because the location permission is checked at runtime
     * just below, before the provider is called.
     */
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): Result<MyLocation> {
        if (!PermissionChecker.hasLocationPermission(context)) {
            return Result.failure(Exception("No permission"))
        }

        return suspendCoroutine { continuation ->
            fusedLocationProviderClient.getCurrentLocation(
                Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                CancellationTokenSource().token,
            )
                .addOnSuccessListener {
                    // The task can succeed with a null location, so that case is turned into a
                    // failure and callers only need to handle the Result.
                    if (it == null) {
                        continuation.resume(
                            Result.failure(
                                Exception(
                                    "FusedLocationProviderClient#getCurrentLocation returned null."
                                )
                            )
                        )
                        // Returning here keeps the listener from going on to resume the
                        // continuation a second time, which would throw.
                        return@addOnSuccessListener
                    }

                    val location = MyLocation(
                        latitude = it.latitude,
                        longitude = it.longitude,
                        altitude = it.altitude,
                        horizontalAccuracy = it.accuracy,
                        verticalAccuracy = it.verticalAccuracyMeters,
                    )
                    continuation.resume(Result.success(location))
                }
                .addOnFailureListener {
                    continuation.resume(Result.failure(it))
                }
        }
    }
}
