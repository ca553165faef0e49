/*
 * Decides from the stored retry status whether to schedule the UpdateRainCloudPushPointWorker work
 * again, this time with a null location. A failed or null status read counts as NoLocationStatus,
 * so nothing is scheduled in that case.
 */
package jwa.or.jp.valnoria.push.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import timber.log.Timber
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository
import unnamed.NoLocationStatus
import unnamed.PushPointInputData
import unnamed.RetryStatus

class RainCloudPushRetryWorker(
    context: Context,
    parameters: WorkerParameters,
    private val retrySource: CurrentLocationRainCloudPushRetryStatusRepository
) : CoroutineWorker(context, parameters) {
    private suspend fun resolveRetryStatus(): RetryStatus = retrySource.read().getOrNull() ?: NoLocationStatus

    override suspend fun doWork(): Result {
        val retryStatus = resolveRetryStatus()
        Timber.d("RainCloudPushRetryWorker/doWork: retryStatus=$retryStatus")

        // Noのとき以外、UpdateRainCloudPushPointWorkerを再実行する
        if (retryStatus !is NoLocationStatus) {
            // REPLACE cancels any pending or running work under the same unique name, so only this
            // newest request remains.
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                "UpdateRainCloudPushPointWorker",
                ExistingWorkPolicy.REPLACE,
                PushPointInputData.fromLatLng(null)
            )
        }

        // Success is returned whether or not any work was scheduled.
        return Result.success()
    }
}
