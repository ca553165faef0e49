/*
 * Runs `UpdateRainCloudPushPointWorker.doWork` once with in-memory fakes, to check the retry path:
 * with a stored register-retry status, the worker subscribes that status's municipality. The fakes
 * write into the test's fields, so after a run the fields show what the worker stored. The
 * `WorkerParameters` are built by hand with a direct executor, so the whole run happens on the
 * test thread. The location and detail repositories throw if called, which shows this path needs
 * neither.
 */
package jwa.or.jp.valnoria.others.worker

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.StopCurrentLocationRainCloudPushUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UpdateGeofenceUseCase
import jwa.or.jp.valnoria.others.model.data.CurrentLocationRainCloudPushRetryStatus
import jwa.or.jp.valnoria.others.model.data.CurrentLocationRainCloudPushRetryStatus.NeedToRegisterRainCloudPush
import jwa.or.jp.valnoria.others.model.data.RainCloudPushPointType
import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

/** The retry run of the current-location rain push: it resumes at the step that failed before. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateRainCloudPushPointWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The point starts at "13101" while the retry asks to register "13102", so a later value of
     * "13102" can only come from the retry.
     */
    private var pointType: RainCloudPushPointType = RainCloudPushPointType.CurrentLocation("13101")
    private var retryStatus: CurrentLocationRainCloudPushRetryStatus = NeedToRegisterRainCloudPush("13102")
    /**
     * Each test can replace this answer before `runWorker`, to make the subscription succeed or
     * fail.
     */
    private var subscribeAnswer: FcmRainCloudSettingsData = FcmRainCloudSettingsData.CompleteData(13102)
    private val subscribed = mutableListOf<Int>()

    /**
     * `delete` leaves `pointType` unchanged. Only `update` writes to it.
     */
    private val pointTypes = object : RainCloudPushPointTypeRepository {
        override suspend fun delete() = Result.success(Unit)
        override suspend fun read() = Result.success(pointType)
        override suspend fun update(rainCloudPushPointType: RainCloudPushPointType): Result<Unit> {
            pointType = rainCloudPushPointType
            return Result.success(Unit)
        }
    }
    private val retryStatuses = object : CurrentLocationRainCloudPushRetryStatusRepository {
        override suspend fun delete() = Result.success(Unit)
        override suspend fun read() = Result.success(retryStatus)
        override suspend fun update(currentLocationRainCloudPushRetryStatus: CurrentLocationRainCloudPushRetryStatus): Result<Unit> {
            retryStatus = currentLocationRainCloudPushRetryStatus
            return Result.success(Unit)
        }
    }
    /**
     * Every `subscribe` call is recorded in `subscribed`, so the test can check both that it ran
     * and with which value.
     */
    private val settings = object : FcmRainCloudSettingsDataRepository {
        override suspend fun getFcmRainCloudSettingsData() = FcmRainCloudSettingsData.CompleteData(13101)
        override suspend fun subscribe(value: Int): FcmRainCloudSettingsData {
            subscribed += value
            return subscribeAnswer
        }
        override suspend fun unSubscribe() = FcmRainCloudSettingsData.NoSettings
        override suspend fun sendSampleNotification(value: Int) = Unit
    }

    private fun runWorker(): ListenableWorker.Result {
        // Runs each task at once on the calling thread, for both the background executor and the
        // task executor.
        val direct = Executor { it.run() }
        // Run attempt and generation are 0. The two trailing lambdas are the progress and
        // foreground updaters, and they throw if the worker tries to use them.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, EmptyCoroutineContext, WorkManagerTaskExecutor(direct),
            object : WorkerFactory() {
                // The factory returns null for every class name, which is enough because the
                // worker is created below, not through the factory.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() },
        )
        // The stop use case and the worker share the same `UpdateGeofenceUseCase`.
        val geofence = UpdateGeofenceUseCase(context)
        val worker = UpdateRainCloudPushPointWorker(
            context, params,
            StopCurrentLocationRainCloudPushUseCase(context, geofence, pointTypes, retryStatuses),
            geofence,
            object : DetailLocationDataRepository {
                // `error` fails the test if the worker takes a path that looks up location
                // details.
                override suspend fun getDetailLocationData(myLocation: jwa.or.jp.valnoria.others.model.data.MyLocation) = error("not on this path")
            },
            settings,
            object : LocationRepository {
                override suspend fun getCurrentLocation() = error("not on this path")
            },
            retryStatuses,
            pointTypes,
        )
        // `doWork` suspends, and `runBlocking` waits for its `Result`.
        return runBlocking { worker.doWork() }
    }

    @Test
    fun retryRegistersTheStoredMunicipalityAndClearsTheRetry() {
        // The worker subscribes 13102, gets `CompleteData(13102)`, stores
        // `CurrentLocation("13102")` and then clears the retry to `NoRetry`.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(listOf(13102), subscribed)
        assertEquals(RainCloudPushPointType.CurrentLocation("13102"), pointType)
        assertEquals(CurrentLocationRainCloudPushRetryStatus.NoRetry, retryStatus)
    }

    @Test
    fun failedRegistrationKeepsThePointAndTheRetry() {
        // With a network error from `subscribe`, the run ends in `failure`. The point stays at
        // "13101" and the register retry for "13102" is kept for the next try.
        subscribeAnswer = FcmRainCloudSettingsData.NetWorkError(java.io.IOException("offline"))

        assertEquals(ListenableWorker.Result.failure(), runWorker())
        assertEquals(RainCloudPushPointType.CurrentLocation("13101"), pointType)
        assertEquals(NeedToRegisterRainCloudPush("13102"), retryStatus)
    }
}
