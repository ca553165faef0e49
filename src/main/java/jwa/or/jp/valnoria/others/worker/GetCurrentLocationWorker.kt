/*
 * Hourly worker that fetches the device location from LocationRepository and, when that succeeds,
 * queues an UpdateRainCloudPushPointWorker for it. doWork runs only after the companion's periodic
 * request has been enqueued. Each successful run replaces any update pending under
 * UpdateRainCloudPushPointWorker.tag.
 */
package jwa.or.jp.valnoria.others.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository
import timber.log.Timber

/**
 * 定刻（1時間ごと）に地域を取得して雨雲分布情報を取得する。
 */
@HiltWorker
class GetCurrentLocationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val locationRepository: LocationRepository
) : CoroutineWorker(context, workerParams) {

    private fun enqueueUpdate(location: MyLocation) {
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            UpdateRainCloudPushPointWorker.tag,
            ExistingWorkPolicy.REPLACE,
            UpdateRainCloudPushPointWorker.createWorkRequest(location),
        )
    }

    override suspend fun doWork(): Result {
        Timber.d("GetCurrentLocationWorker#doWork")
        // 現在地を取得
        val location = locationRepository.getCurrentLocation()
        // getOrThrow is reached only after isSuccess, so it cannot throw here; a failed lookup
        // enqueues nothing.
        return if (location.isSuccess) {
            // キューに雨雲分布を更新するWorkerをキューに投入
            enqueueUpdate(location.getOrThrow())
            Result.success()
        } else {
            // For periodic work, failure ends this run only; the next hourly period still runs.
            Result.failure()
        }
    }

    companion object CurrentLocationWorkerCompanion {
        val tag: String = GetCurrentLocationWorker::class.java.simpleName
        /** The same unique work name as [tag]; the start use case enqueues under it. */
        val TAG: String get() = tag

        /**
         * Period 1 h with a 5 * 60 * 1000 ms = 5 min flex, so each run falls in the last five
         * minutes of a period. The 1 h initial delay keeps the first run from starting right after
         * enqueue, and a connected network is required.
         */
        fun createPeriodicRequest() = PeriodicWorkRequestBuilder<GetCurrentLocationWorker>(
            1,
            TimeUnit.HOURS,
            5 * 60 * 1000,
            TimeUnit.MILLISECONDS
        )
            .setInitialDelay(1, TimeUnit.HOURS)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .build()
    }
}
