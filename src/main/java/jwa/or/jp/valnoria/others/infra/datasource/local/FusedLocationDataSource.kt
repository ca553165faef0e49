/*
 * Gets one current device location as a suspending call by bridging the Play services Task to a
 * coroutine. Location permission is checked first, and without fine or coarse permission the call
 * fails at once with IllegalStateException. Otherwise the success listener resumes with the
 * location and the failure listener rethrows the task's exception to the caller.
 */
package jwa.or.jp.valnoria.others.infra.datasource.local

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.tasks.CoroutineTask
import app.util.LaunchAndPermissions

class FusedLocationDataSource(
    private val context: Context
) : CoroutineTask {
    private val locationClient = LocationServices.getFusedLocationProviderClient(context)
    override suspend fun execute(): Location = suspendCoroutine { continuation ->
        if (!LaunchAndPermissions.hasFineOrCoarseLocation(context)) {
            continuation.resumeWithException(
                IllegalStateException("No permission")
            )
            // Returning here stops the location request after the continuation has already been
            // resumed, because resuming it a second time would throw.
            return@suspendCoroutine
        }
        // The new token is never cancelled, and suspendCoroutine does not react to coroutine
        // cancellation, so the request runs until the task completes.
        locationClient.getCurrentLocation(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token
        ).addOnSuccessListener {
            continuation.resume(
                it
            )
        }
            .addOnFailureListener {
                continuation.resumeWithException(
                    it
                )
            }
    }
}
