/*
 * Starts rain-cloud push notifications for the device's current location as a cold flow. It takes
 * a location fix, reverse-geocodes it to a positive municipality code and subscribes to the
 * rain-cloud topic for that code. Once the subscription reports complete data, it stores the push
 * point, updates the geofence, schedules two periodic workers and clears the retry status. Each
 * wrapped step turns its failure into a RainCloudPushException subtype, and handleError records a
 * matching retry status. Callers get every subscription result as a success, followed by a failure
 * whenever a later step failed.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud

import android.content.Context

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import androidx.work.await

import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.model.data.CurrentLocationRainCloudPushRetryStatus
import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.data.RainCloudPushPointType
import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepository
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository
import jwa.or.jp.valnoria.others.worker.GetCurrentLocationWorker
import jwa.or.jp.valnoria.others.worker.RainCloudPushRetryWorker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import timber.log.Timber

/**
 * The class keeps no mutable fields; what carries over between runs lives in the repositories and
 * in WorkManager's unique work.
 */
class StartCurrentLocationRainCloudPushUseCase(
    private val applicationContext: Context,
    private val subscribeRainCloudTopicUseCase: SubscribeRainCloudTopicUseCase,
    private val updateGeofenceUseCase: UpdateGeofenceUseCase,
    private val locationRepository: LocationRepository,
    private val detailLocationDataRepository: DetailLocationDataRepository,
    private val rainCloudPushPointTypeRepository: RainCloudPushPointTypeRepository,
    private val currentLocationRainCloudPushRetryStatusRepository: CurrentLocationRainCloudPushRetryStatusRepository,
) {

    /**
     * Each subtype names the failed step and keeps the original throwable as cause; the extra
     * fields hold what handleError copies into the stored retry status.
     */
    sealed class RainCloudPushException(cause: Throwable?) : Exception(cause) {
        class CurrentLocationException(cause: Throwable?) : RainCloudPushException(cause)
        class MunicipalityIdException(cause: Throwable?, val municipalityID: String) :
            RainCloudPushException(cause)

        /**
         * Keeps the coordinates that failed to resolve, so the stored NeedToReverseGeocoding
         * status holds them instead of asking for a new fix.
         */
        class ReverseGeocodeException(
            cause: Throwable?,
            val latitude: Double,
            val longitude: Double
        ) : RainCloudPushException(cause)

        class GetCurrentLocationWorkerException(cause: Throwable?) : RainCloudPushException(cause)
        class RetryWorkerException(cause: Throwable?) : RainCloudPushException(cause)
        class GeofenceUpdateException(cause: Throwable?) : RainCloudPushException(cause)
    }

    /**
     * Runs block once; on success it logs and returns the value, and on any throwable it throws
     * errorMapper's result instead, so callers see the step's subtype with the original error as
     * cause.
     */
    private suspend fun <T> executeWithErrorHandling(
        operation: String,
        errorMapper: (Throwable) -> RainCloudPushException,
        block: suspend () -> T
    ): T = runCatching { block() }
        .onSuccess { Timber.d("$operation(): Success") }
        .onFailure { throwable ->
            throw errorMapper(throwable)
        }
        .getOrThrow()

    private suspend fun startGetCurrentLocationWorker() = executeWithErrorHandling(
        operation = "startGetCurrentLocationWorker",
        errorMapper = RainCloudPushException::GetCurrentLocationWorkerException
    ) {
        // Unique periodic work under the worker's tag with UPDATE replaces any existing request of
        // that name rather than adding a second one, so repeated runs keep one schedule; await
        // suspends until WorkManager accepts it.
        WorkManager.getInstance(applicationContext)
            .enqueueUniquePeriodicWork(
                GetCurrentLocationWorker.TAG,
                ExistingPeriodicWorkPolicy.UPDATE,
                GetCurrentLocationWorker.createPeriodicRequest()
            )
            .await()
    }

    private suspend fun startRainCloudPushRetryWorker() = executeWithErrorHandling(
        operation = "startRainCloudPushRetryWorker",
        errorMapper = RainCloudPushException::RetryWorkerException
    ) {
        WorkManager.getInstance(applicationContext)
            .enqueueUniquePeriodicWork(
                RainCloudPushRetryWorker.TAG,
                ExistingPeriodicWorkPolicy.UPDATE,
                RainCloudPushRetryWorker.createPeriodicRequest()
            )
            .await()
    }

    /**
     * Always subscribes with the PREMIUM_NONE frame type, and this call is not wrapped in error
     * mapping, so anything this flow throws reaches execute's catch unmapped.
     */
    private suspend fun subscribeRainCloudTopic(jisCode: Int): Flow<NotificationRainCloudUseCaseResult> =
        subscribeRainCloudTopicUseCase
            .execute(NotificationRainCloudFrameType.PREMIUM_NONE to jisCode)
            .map { it.notificationRainCloudUseCaseResult }

    private suspend fun updateGeofence(currentLocation: MyLocation) = executeWithErrorHandling(
        operation = "updateGeofence",
        errorMapper = RainCloudPushException::GeofenceUpdateException
    ) {
        // getOrThrow turns a failed Result into a throw that is mapped to GeofenceUpdateException.
        updateGeofenceUseCase.execute(currentLocation).getOrThrow()
    }

    private suspend fun getCurrentLocation(): MyLocation = executeWithErrorHandling(
        operation = "getCurrentLocation",
        errorMapper = RainCloudPushException::CurrentLocationException
    ) {
        locationRepository.getCurrentLocation().getOrThrow()
    }

    private suspend fun reverseGeocode(currentLocation: MyLocation): Int = executeWithErrorHandling(
        operation = "reverseGeocode",
        errorMapper = { throwable ->
            RainCloudPushException.ReverseGeocodeException(
                throwable,
                currentLocation.lat,
                currentLocation.lon
            )
        }
    ) {
        // A failed require is mapped like any other error here; for example, a code of 0 at lat
        // 35.0, lon 139.0 ends up as NeedToReverseGeocoding(35.0, 139.0).
        val municipalityId =
            detailLocationDataRepository.getDetailLocationData(currentLocation).jisCode
        // municipalityIdが不正な値（0以下）の場合はエラーを発生させる
        require(municipalityId > 0) {
            "Invalid jisCode: $municipalityId. Expected positive integer."
        }
        municipalityId
    }

    /**
     * This and updateRetryStatus are not wrapped, so their failures are not
     * RainCloudPushException; execute then only logs and emits them, and no retry status is
     * written for them.
     */
    private suspend fun updateRainCloudPushPointTypeToCurrentLocation(municipalityId: String) =
        rainCloudPushPointTypeRepository
            .update(RainCloudPushPointType.CurrentLocation(municipalityID = municipalityId))
            .getOrThrow()

    private suspend fun updateRetryStatus(status: CurrentLocationRainCloudPushRetryStatus) =
        currentLocationRainCloudPushRetryStatusRepository.update(status).getOrThrow()

    // --- サブスクライブ結果に基づいて一連の処理を実行 ---
    private suspend fun handleSubscribeRainCloudTopic(
        subscribeResult: NotificationRainCloudUseCaseResult,
        currentLocation: MyLocation,
        municipalityId: Int
    ) = runCatching {
        // Steps run in order and the first throw skips the rest: if updateGeofence fails, neither
        // worker is scheduled and NoRetry is not written. The stored point type uses
        // fcmResult.jisCode, not the geocoded municipalityId.
        when (val fcmResult = subscribeResult.fcmRainCloudSettingsData) {
            is FcmRainCloudSettingsData.CompleteData -> {
                // 位置情報を更新
                updateRainCloudPushPointTypeToCurrentLocation(fcmResult.jisCode.toString())

                // ジオフェンスを設定
                updateGeofence(currentLocation)

                // 雨雲プッシュのリトライワーカーを起動
                startRainCloudPushRetryWorker()

                // 現在地を取得するワーカーを定期的に起動するように設定
                startGetCurrentLocationWorker()

                // リトライ状態を正常に更新
                updateRetryStatus(CurrentLocationRainCloudPushRetryStatus.NoRetry)
                Timber.d("StartCurrentLocationRainCloudPushUseCase: Success")
            }

            is FcmRainCloudSettingsData.NetWorkError -> {
                // Both error variants throw the same subtype with the geocoded code, so either one
                // stores NeedToRegisterRainCloudPush for that code.
                throw RainCloudPushException.MunicipalityIdException(
                    fcmResult.throwable,
                    municipalityId.toString()
                )
            }

            is FcmRainCloudSettingsData.IllegalError -> {
                throw RainCloudPushException.MunicipalityIdException(
                    fcmResult.throwable,
                    municipalityId.toString()
                )
            }

            // The loading value that precedes the final one needs nothing here.
            else -> Unit
        }
    }

    // --- エラーハンドリング ---
    private suspend fun handleError(e: RainCloudPushException) {
        // Worker-scheduling failures land in the else branch; they are only logged, and the stored
        // status stays as it was.
        when (e) {
            // 現在地取得・ジオフェンス更新エラー
            is RainCloudPushException.CurrentLocationException,
            is RainCloudPushException.GeofenceUpdateException -> {
                // 位置情報の再取得が必要
                updateRetryStatus(CurrentLocationRainCloudPushRetryStatus.NeedToGetCurrentLocation)
            }

            // 逆ジオコーディング失敗
            is RainCloudPushException.ReverseGeocodeException -> {
                updateRetryStatus(
                    CurrentLocationRainCloudPushRetryStatus.NeedToReverseGeocoding(
                        latitude = e.latitude,
                        longitude = e.longitude
                    )
                )
            }

            // FCMトピック購読エラー
            is RainCloudPushException.MunicipalityIdException -> {
                updateRetryStatus(
                    CurrentLocationRainCloudPushRetryStatus.NeedToRegisterRainCloudPush(
                        municipalityID = e.municipalityID
                    )
                )
            }

            else -> {
                // 未分類エラー: ログ出力
                Timber.w("StartCurrentLocationRainCloudPushUseCase: Unhandled error: $e")
            }
        }
    }

    /**
     * Cold flow: each collection repeats every step. A location or geocoding failure is thrown out
     * of the body before any subscription and leads to one failure emission from catch below.
     */
    suspend fun execute(): Flow<Result<NotificationRainCloudUseCaseResult>> = flow {
        // 現在地を取得
        val currentLocation = getCurrentLocation()

        // 現在地から自治体IDを逆ジオコーディング
        val municipalityId = reverseGeocode(currentLocation)

        // 雨雲サービスのトピックを購読
        subscribeRainCloudTopic(municipalityId).collect { subscribeResult ->
            // 成功か失敗かに関わらず結果を流す
            emit(Result.success(subscribeResult))

            // 結果に基づいて一連の処理を実行
            handleSubscribeRainCloudTopic(
                subscribeResult = subscribeResult,
                currentLocation = currentLocation,
                municipalityId = municipalityId
            ).onFailure { throwable ->
                Timber.e(throwable, "Error in handleSubscribeRainCloudTopic")
                // Only mapped subtypes change the retry status.
                if (throwable is RainCloudPushException) {
                    handleError(throwable)
                }
                // This follows the success already emitted for the same result, so one result can
                // produce two items; collection of later subscription results then continues.
                emit(Result.failure(throwable))
            }
        }
    }.catch { throwable ->
        Timber.e(throwable, "StartCurrentLocationRainCloudPushUseCase: Critical Error")
        // catch sees only upstream throws, including one from handleError inside the body; after
        // this emission the flow completes.
        if (throwable is RainCloudPushException) {
            handleError(throwable)
        }
        emit(Result.failure(throwable))
    }

}
