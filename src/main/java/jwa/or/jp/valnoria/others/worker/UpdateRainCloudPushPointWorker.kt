/*
 * Keeps the current-location rain cloud push registration matched to the device's position as a
 * WorkManager background job. doWork first checks the stored push point type; if it is not
 * CurrentLocation it stops that push and succeeds. Input data carrying a JSON location selects the
 * normal path: parse it, move the geofence, reverse geocode to a municipality id, then subscribe
 * and save it. Without that data, the persisted retry status picks the step to resume from. Each
 * step signals failure by throwing the private retry exception naming that step.
 * executeWithRetryHandling stores that status and returns failure, while a full success resets it
 * to NoRetry.
 */
package jwa.or.jp.valnoria.others.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.hasKeyWithValueOfType
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.StopCurrentLocationRainCloudPushUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UpdateGeofenceUseCase
import jwa.or.jp.valnoria.others.model.data.CurrentLocationRainCloudPushRetryStatus
import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.data.RainCloudPushPointType
import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository
import timber.log.Timber

/**
 * Built through Hilt's worker factory: the context and parameters come from WorkManager as
 * assisted arguments, and the use cases and repositories come from injection.
 */
@HiltWorker
class UpdateRainCloudPushPointWorker
@AssistedInject
constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val stopCurrentLocationRainCloudPushUseCase: StopCurrentLocationRainCloudPushUseCase,
    private val updateGeofenceUseCase: UpdateGeofenceUseCase,
    private val detailLocationDataRepository: DetailLocationDataRepository,
    private val fcmRainCloudSettingsDataRepository: FcmRainCloudSettingsDataRepository,
    private val locationRepository: LocationRepository,
    private val retryStatusRepository: CurrentLocationRainCloudPushRetryStatusRepository,
    private val rainCloudPushPointTypeRepository: RainCloudPushPointTypeRepository
) : CoroutineWorker(context, workerParams) {

    // True only when the stored push point type reads successfully and is CurrentLocation. A
    // failed read counts as disabled, so doWork then stops the push.
    private suspend fun isCurrentLocationRainCloudPushEnabled(): Boolean =
        rainCloudPushPointTypeRepository.read().getOrNull() is RainCloudPushPointType.CurrentLocation

    // A failure here is only logged, not rethrown, so doWork still returns success on the disabled
    // path.
    private suspend fun stopCurrentLocationRainCloudPush() {
        stopCurrentLocationRainCloudPushUseCase.execute().onSuccess {
            Timber.d("$tag/stopCurrentLocationRainCloudPush: Success")
        }.onFailure { throwable ->
            Timber.e(throwable, "$tag/stopCurrentLocationRainCloudPush: Failed")
        }
    }

    // Any subscription outcome other than CompleteData becomes a failed Result. Network and
    // illegal errors rethrow their own throwable, and any other variant throws a generic
    // exception.
    private suspend fun subscribeRainCloudPushNotification(municipalityId: Int): kotlin.Result<Unit> {
        return kotlin.runCatching {
            val fcmRainCloudSettingsData = fcmRainCloudSettingsDataRepository.subscribe(
                municipalityId
            )

            when (fcmRainCloudSettingsData) {
                is FcmRainCloudSettingsData.NetWorkError -> throw fcmRainCloudSettingsData.throwable

                is FcmRainCloudSettingsData.IllegalError -> throw fcmRainCloudSettingsData.throwable

                is FcmRainCloudSettingsData.CompleteData -> Unit

                else -> throw Exception("Unknown error")
            }
        }
    }

    // Any geofence failure becomes a retry exception that restarts from fetching the current
    // location, because the location passed in as input is not persisted.
    private suspend fun updateGeofence(location: MyLocation) {
        updateGeofenceUseCase.execute(location = location).onFailure {
            throw CurrentLocationRainCloudPushRetryException(
                retryStatus = CurrentLocationRainCloudPushRetryStatus.NeedToGetCurrentLocation
            )
        }
    }

    // Returns early without subscribing when the settings data is incomplete or the municipality
    // is unchanged. The caller treats both as success, so the retry status resets to NoRetry.
    private suspend fun updateRainCloudPushPoint(municipalityId: Int) {
        if (isRainCloudSettingsDataComplete().not()) {
            Timber.d("$tag/doWork: FcmRainCloudSettingsData is not complete")
            return
        }

        // RainCloudPushPointTypeにmunicipalityIdが保存されているものと比較。
        // 同じ場合はreturn
        val currentMunicipalityId = getCurrentLocationRainCloudPushPoint()
        // The saved id is a string. For example, a saved "13101" and a new 13101 match, so no
        // resubscription happens. When no CurrentLocation point is saved, the code always
        // subscribes.
        if (currentMunicipalityId != null && municipalityId == currentMunicipalityId.toInt()) {
            Timber.d("$tag/doWork: municipalityId: $municipalityId is same as current location")
            return
        }

        // 通知登録の更新
        subscribeRainCloudPushNotification(municipalityId = municipalityId).onSuccess {
            // Saving only after a successful subscription keeps the stored point equal to the last
            // registered municipality, which the comparison above relies on.
            saveCurrentLocationRainCloudPushPoint(municipalityId = municipalityId.toString())
        }.onFailure { throwable ->
            Timber.e(throwable, "$tag/doWork: Failed to subscribe rain cloud push notification")

            // リトライする
            throw CurrentLocationRainCloudPushRetryException(
                retryStatus = CurrentLocationRainCloudPushRetryStatus.NeedToRegisterRainCloudPush(
                    municipalityID = municipalityId.toString()
                )
            )
        }
    }

    // Only the CompleteData variant counts; any other settings state skips the update entirely.
    private suspend fun isRainCloudSettingsDataComplete(): Boolean =
        fcmRainCloudSettingsDataRepository.getFcmRainCloudSettingsData() is FcmRainCloudSettingsData.CompleteData

    // The id is stored as a string inside CurrentLocation. That same value is read back by
    // getCurrentLocationRainCloudPushPoint and makes isCurrentLocationRainCloudPushEnabled true.
    private suspend fun saveCurrentLocationRainCloudPushPoint(municipalityId: String) {
        rainCloudPushPointTypeRepository.update(
            RainCloudPushPointType.CurrentLocation(municipalityID = municipalityId)
        )
    }

    override suspend fun doWork(): Result {
        Timber.d("$tag/doWork")

        // retry処理/通常処理の分岐
        val isNormal = inputData.hasKeyWithValueOfType<String>(ARG_KEY_MY_LOCATION)

        // The enabled check comes before the branch. When the type is not CurrentLocation, a
        // request that carries a location still only stops the push.
        return if (isCurrentLocationRainCloudPushEnabled()) {
            if (isNormal) {
                handleNormal()
            } else {
                handleRetry()
            }
        } else {
            Timber.d("$tag/doWork: CurrentLocationRainCloudPush is disabled")
            stopCurrentLocationRainCloudPush()
            Result.success()
        }
    }

    /**
     * カレントロケーション雨雲プッシュポイントの更新の通常処理
     *
     * 何かしらの引数MyLocationが渡される想定となる。
     * geofenceの登録＆更新を行い、さらにカレントロケーションの雨雲プッシュ登録を行う。
     * その際、すでに同じ地点でカレントロケーションの雨雲プッシュが登録済みの場合は、
     * 無駄な登録処理を行わないためスルーする。
     */
    private suspend fun handleNormal(): Result {
        // Everything runs under executeWithRetryHandling. The order (geofence, reverse geocode,
        // subscribe) therefore also decides which retry status is saved when a step fails.
        return executeWithRetryHandling {
            val myLocation = kotlin.runCatching {
                // The !! turns a null result from fromJson into an exception, so it lands in the
                // same retry path as malformed JSON.
                Gson().fromJson(inputData.getString(ARG_KEY_MY_LOCATION), MyLocation::class.java)!!
            }.onFailure {
                Timber.e(it, "Failed to get MyLocation from input data")
                // Throwing from onFailure escapes the runCatching, so getOrThrow is reached only
                // with a parsed location.
                throw CurrentLocationRainCloudPushRetryException(
                    retryStatus = CurrentLocationRainCloudPushRetryStatus.NeedToGetCurrentLocation
                )
            }.getOrThrow()

            // geofenceの位置更新を行う
            updateGeofence(location = myLocation)

            // リバースジオコーディング
            val municipalityId = executeReverseGeocode(location = myLocation)

            // カレントロケーション雨雲プッシュポイントの更新
            updateRainCloudPushPoint(municipalityId = municipalityId)
        }
    }

    /**
     * カレントロケーション雨雲プッシュポイントの更新のリトライ処理
     *
     * 何かしらの引数MyLocationが渡されない場合はリトライ処理を行う。
     */
    private suspend fun handleRetry(): Result {
        // If the status cannot be read, it falls back to NoRetry, and the run then succeeds
        // without doing anything.
        val retryStatus = getRetryStatus()
        // Each status resumes at the step that failed. NeedToReverseGeocoding skips the geofence,
        // because that status is produced only after updateGeofence has succeeded; it rebuilds a
        // location from the saved latitude and longitude with zero altitude and accuracy.
        // NeedToRegisterRainCloudPush parses the saved id back to Int. If that parse throws, the
        // run returns failure and leaves the status unchanged.
        return when (retryStatus) {
            is CurrentLocationRainCloudPushRetryStatus.NoRetry -> Result.success()

            is CurrentLocationRainCloudPushRetryStatus.NeedToGetCurrentLocation -> executeWithRetryHandling {
                // 現在地の取得
                val location = getCurrentLocation()

                // geofenceの更新
                updateGeofence(location = location)

                // リバースジオコーディング
                val municipalityId = executeReverseGeocode(location = location)

                // カレントロケーション雨雲プッシュポイントの更新
                updateRainCloudPushPoint(municipalityId = municipalityId)
            }

            is CurrentLocationRainCloudPushRetryStatus.NeedToReverseGeocoding -> executeWithRetryHandling {
                // location情報の作成
                val location = MyLocation(
                    lat = retryStatus.latitude,
                    lon = retryStatus.longitude,
                    alt = 0.0,
                    hacc = 0f,
                    vacc = 0f
                )

                // リバースジオコーディング
                val municipalityId = executeReverseGeocode(location = location)

                // カレントロケーション雨雲プッシュポイントの更新
                updateRainCloudPushPoint(municipalityId = municipalityId)
            }

            is CurrentLocationRainCloudPushRetryStatus.NeedToRegisterRainCloudPush -> executeWithRetryHandling {
                // カレントロケーション雨雲プッシュポイントの更新
                updateRainCloudPushPoint(municipalityId = retryStatus.municipalityID.toInt())
            }
        }
    }

    // Yields the jisCode as the municipality id. A zero or negative code, or any repository error,
    // becomes a retry exception that saves the coordinates, so a retry can skip fetching the
    // location.
    private suspend fun executeReverseGeocode(location: MyLocation): Int =
        kotlin.runCatching {
            // リバースジオコーディング
            val detailLocationData = detailLocationDataRepository.getDetailLocationData(location)

            detailLocationData.jisCode
                .takeIf { it > 0 }
                ?: throw IllegalArgumentException(
                    "Invalid jisCode: ${detailLocationData.jisCode}. Expected positive integer."
                )
        }.onFailure {
            Timber.e(it, "Failed to reverse geo coding")
            throw CurrentLocationRainCloudPushRetryException(
                retryStatus = CurrentLocationRainCloudPushRetryStatus.NeedToReverseGeocoding(
                    latitude = location.lat,
                    longitude = location.lon
                )
            )
        }.getOrThrow()

    // Only retry exceptions update the stored status; any other exception returns failure and
    // keeps the previous status. Result.failure does not make WorkManager rerun this request, so
    // the saved status is acted on only by a later run without a location.
    private suspend fun executeWithRetryHandling(block: suspend () -> Unit): Result {
        return kotlin.runCatching {
            block()
        }.onFailure {
            if (it is CurrentLocationRainCloudPushRetryException) {
                updateRetryStatus(retryStatus = it.retryStatus)
            }
        }.fold(
            onSuccess = {
                updateRetryStatus(retryStatus = CurrentLocationRainCloudPushRetryStatus.NoRetry)
                Result.success()
            },
            onFailure = {
                Result.failure()
            }
        )
    }

    // If no location can be fetched, NeedToGetCurrentLocation is saved, so the next retry run
    // tries again from this step.
    private suspend fun getCurrentLocation(): MyLocation =
        locationRepository.getCurrentLocation().getOrElse {
            Timber.e(it, "Failed to get current location")
            throw CurrentLocationRainCloudPushRetryException(
                retryStatus = CurrentLocationRainCloudPushRetryStatus.NeedToGetCurrentLocation
            )
        }

    // Null when the read fails or the stored type is not CurrentLocation.
    private suspend fun getCurrentLocationRainCloudPushPoint(): String? =
        (rainCloudPushPointTypeRepository.read().getOrNull() as? RainCloudPushPointType.CurrentLocation)?.municipalityID

    private suspend fun getRetryStatus(): CurrentLocationRainCloudPushRetryStatus =
        retryStatusRepository.read().getOrNull() ?: CurrentLocationRainCloudPushRetryStatus.NoRetry

    // The status is persisted because a later run uses a fresh worker instance, which can only
    // learn it through handleRetry's read.
    private suspend fun updateRetryStatus(retryStatus: CurrentLocationRainCloudPushRetryStatus) {
        Timber.d("$tag/updateRetryStatus: $retryStatus")
        retryStatusRepository.update(retryStatus)
    }

    // Carries the resume point out of nested steps. It is private, so executeWithRetryHandling is
    // the only place that reads its status.
    private class CurrentLocationRainCloudPushRetryException(
        val retryStatus: CurrentLocationRainCloudPushRetryStatus
    ) : Exception()

    companion object {

        /**
         * A String value under this key is what selects the normal path in doWork.
         */
        private const val ARG_KEY_MY_LOCATION = "ARG_KEY_MY_LOCATION"

        val tag: String = UpdateRainCloudPushPointWorker::class.java.simpleName

        /**
         * Passing no location produces empty input data, so that run takes the retry path. The
         * network constraint holds the work until the device is connected.
         */
        fun createWorkRequest(location: MyLocation? = null): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val data = location?.let {
                Data.Builder()
                    .put(ARG_KEY_MY_LOCATION, Gson().toJson(it))
                    .build()
            } ?: Data.Builder().build()

            return OneTimeWorkRequestBuilder<UpdateRainCloudPushPointWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .build()
        }
    }
}
