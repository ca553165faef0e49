/*
 * Hourly worker that re-requests a rain-cloud push-point update when the stored retry status asks
 * for one. doWork reads CurrentLocationRainCloudPushRetryStatus through the repository and acts on
 * any status other than NoRetry. For those it enqueues UpdateRainCloudPushPointWorker under its
 * shared unique name with REPLACE, using the request built without a location. It sets no initial
 * delay and reports success whether or not it enqueued anything.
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
import jwa.or.jp.valnoria.others.model.data.CurrentLocationRainCloudPushRetryStatus
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository
import timber.log.Timber

/**
 * 定刻（1時間ごと）に最後に投入された雨雲分布取得に失敗した場合に再度要求を投入する workerクラス
 */
@HiltWorker
class RainCloudPushRetryWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val retryStatusRepository: CurrentLocationRainCloudPushRetryStatusRepository
) : CoroutineWorker(context, workerParams) {

    /** 更新失敗リトライのステータスを取得 */
    private suspend fun getRetryStatus() = retryStatusRepository.read().getOrNull() ?: CurrentLocationRainCloudPushRetryStatus.NoRetry

    /** workManagerのキューにUpdateRainCloudPushPointWorker/現在地　を投入 */
    private fun enqueueRetry() {
        // REPLACE means a retry supersedes an update already queued by the geofence receiver or
        // the location worker.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            UpdateRainCloudPushPointWorker.tag,
            ExistingWorkPolicy.REPLACE,
            UpdateRainCloudPushPointWorker.createWorkRequest(),
        )
    }

    override suspend fun doWork(): Result {
        val status = getRetryStatus()
        Timber.d("RainCloudPushRetryWorker/doWork: retryStatus=$status")
        // A failed or empty read was already mapped to NoRetry, so a storage error skips the retry
        // rather than failing the run.
        if (status !is CurrentLocationRainCloudPushRetryStatus.NoRetry) {
            // リトライ要求がある場合にキューにデータを投入する
            enqueueRetry ()
        }
        // Success only reports that the check ran; the enqueued update runs separately.
        return Result.success()
    }

    companion object RetryWorkerCompanion {
        val tag: String = RainCloudPushRetryWorker::class.java.simpleName
        /** The same unique work name as [tag]; the start use case enqueues under it. */
        val TAG: String get() = tag

        /** periodic requestを作成する */
        fun createPeriodicRequest() = PeriodicWorkRequestBuilder<RainCloudPushRetryWorker>(
            1,
            TimeUnit.HOURS,
            5 * 60 * 1000,
            TimeUnit.MILLISECONDS,
        )
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .build()
    }
}
