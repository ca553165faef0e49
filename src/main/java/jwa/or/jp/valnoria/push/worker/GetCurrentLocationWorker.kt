/*
 * Reads the current location once and, when the read succeeds, hands it to the unique work named
 * UpdateRainCloudPushPointWorker through the request built by PushPointInputData.fromLatLng. A
 * failed read ends the worker as failed and schedules nothing.
 */
package jwa.or.jp.valnoria.push.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import timber.log.Timber
import unnamed.CurrentLocationRepository
import unnamed.PushPointInputData

class GetCurrentLocationWorker(
    context: Context,
    parameters: WorkerParameters,
    private val locationSource: CurrentLocationRepository
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        Timber.d("GetCurrentLocationWorker#doWork")
        val locationResult = locationSource.read()

        if (locationResult.isSuccess) {
            // getOrThrow cannot throw here because this line only runs when the result is a
            // success.
            val location = locationResult.getOrThrow()
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                "UpdateRainCloudPushPointWorker",
                ExistingWorkPolicy.REPLACE,
                PushPointInputData.fromLatLng(location)
            )
            return Result.success()
        }

        return Result.failure()
    }
}
