/*
 * Shuts down current-location rain-cloud pushes in three steps: it runs the geofence use case,
 * deletes the stored point-type and retry-status data, then cancels three unique background jobs.
 * The steps run in that fixed order inside one runCatching. A failure in an earlier step skips all
 * later ones and is returned instead of thrown.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud

import android.content.Context
import androidx.work.WorkManager
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository
import jwa.or.jp.valnoria.others.worker.GetCurrentLocationWorker
import jwa.or.jp.valnoria.others.worker.RainCloudPushRetryWorker
import jwa.or.jp.valnoria.others.worker.UpdateRainCloudPushPointWorker

/**
 * 現在地の降水通知を終了する為の UseCase
 */
class StopCurrentLocationRainCloudPushUseCase(
    private val applicationContext:Context,
    private val updateGeofenceUseCase: UpdateGeofenceUseCase,
    private val rainCloudPushPointTypeRepository: RainCloudPushPointTypeRepository,
    private val currentLocationRainCloudPushRetryStatusRepository: CurrentLocationRainCloudPushRetryStatusRepository
) {
    /**
     * Cancels by unique work name, so only work enqueued under these exact names is stopped.
     */
    private fun cancelUniqueWorkers(){
        val workManager = WorkManager.getInstance(applicationContext)
        workManager.cancelUniqueWork(UpdateRainCloudPushPointWorker.tag)
        workManager.cancelUniqueWork(RainCloudPushRetryWorker.tag)
        workManager.cancelUniqueWork(GetCurrentLocationWorker.tag)
    }
    private suspend fun resetLocalData(){
        rainCloudPushPointTypeRepository.delete()
        currentLocationRainCloudPushRetryStatusRepository.delete()
    }

    private suspend fun stopGeofence(){
       updateGeofenceUseCase.execute()
    }

    /**
     * Callers must inspect the returned Result, because failures are captured rather than thrown.
     */
    suspend fun execute() :Result<Unit>  = runCatching {
        stopGeofence()
        resetLocalData()
        cancelUniqueWorkers()
    }
}
