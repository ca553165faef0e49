/*
 * Keeps a rain cloud push subscription pointed at the municipality of the device's current
 * location, running as a WorkManager coroutine worker. When a push subscription is stored, a run
 * either does the full chain or resumes from the step that a stored retry status names. The full
 * chain reads the location, saves it, reverse-geocodes it and subscribes the municipality. When no
 * subscription is stored, the run stops current-location push instead. A failing step throws
 * WorkerFailureException carrying the status to resume from, and runWithResult persists that
 * status so the next run knows where to continue.
 */
package jwa.or.jp.valnoria.push.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository
import unnamed.CurrentLocationRepository
import unnamed.CurrentLocationUseCase
import unnamed.ForecastMunicipality
import jwa.or.jp.valnoria.others.model.repository.location.ForecastPointSearchRepository
import com.google.android.gms.maps.model.LatLng
import unnamed.LocatedPoint
import unnamed.LocationErrorStatus
import unnamed.LocationFailure
import unnamed.LocationUnavailableStatus
import unnamed.NoLocationStatus
import unnamed.PointSubscription
import unnamed.RainCloudPointRequest
import unnamed.RainCloudPushPointRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository
import unnamed.RetryStatus
import unnamed.SettingsRepository
import unnamed.StopCurrentLocationUseCase
import unnamed.SubscribedStatus
import unnamed.SubscriptionErrorStatus
import unnamed.WorkerFailureException

/**
 * Collaborators arrive through the constructor, so WorkManager needs a custom WorkerFactory to
 * build this worker; settingsRepository is held but never read here.
 */
class UpdateRainCloudPushPointWorker(
    context: Context,
    parameters: WorkerParameters,
    val stopCurrentLocationUseCase: StopCurrentLocationUseCase,
    val currentLocationUseCase: CurrentLocationUseCase,
    val reverseGeocodingRepository: ForecastPointSearchRepository,
    val rainCloudPushPointRepository: RainCloudPushPointRepository,
    val currentLocationRepository: CurrentLocationRepository,
    val retryStatusRepository: CurrentLocationRainCloudPushRetryStatusRepository,
    val pushSubscriptionRepository: RainCloudPushPointTypeRepository,
    @Suppress("UNUSED")
    val settingsRepository: SettingsRepository
) : CoroutineWorker(context, parameters) {

    suspend fun getCurrentLocation(): LatLng = currentLocationRepository.read().getOrElse { e ->
        Timber.e(e, "Failed to get current location")
        // A failed read becomes LocationUnavailableStatus, so the next retry starts over from
        // reading the location.
        throw WorkerFailureException(LocationUnavailableStatus)
    }

    // Runs the action and stores the retry status that results from it.
    suspend fun runWithResult(action: suspend () -> Unit): Result {
        // When the whole action succeeds, the result is NoLocationStatus, which clears any pending
        // retry.
        val result = try {
            action()
            NoLocationStatus
        } catch (e: Throwable) {
            // Only WorkerFailureException carries a status to store. Any other throwable, such as
            // the error() in subscribeMunicipality, fails the run and leaves the previous retry
            // status in place.
            if (e is WorkerFailureException)
                updateRetryStatus(e.status)
            return Result.failure()
        }
        updateRetryStatus(result)
        return Result.success()
    }

    /**
     * A failed or empty read counts as NoLocationStatus, meaning there is nothing to retry.
     */
    suspend fun getRetryStatus(): RetryStatus = retryStatusRepository.read().getOrNull() ?: NoLocationStatus

    // Retries the step that failed on the previous run.
    suspend fun handleRetryStatus(): Result = when (val status = getRetryStatus()) {
        is LocationUnavailableStatus -> runWithResult {
            val location = getCurrentLocation()
            saveCurrentLocation(location)
            subscribeMunicipality(reverseGeocode(location))
        }
        is LocationErrorStatus -> runWithResult {
            // Reuses the coordinates saved when reverse geocoding failed, instead of reading the
            // location again.
            val failure = status.location
            subscribeMunicipality(reverseGeocode(LatLng(failure.latitude, failure.longitude)))
        }
        is SubscriptionErrorStatus -> runWithResult {
            // Retries only the subscription step, using the stored subscription's id. A second
            // failure stores the same status again.
            val subscription = status.subscription
            subscribeRainCloudPush(subscription.id)
                .onSuccess { saveSubscription(subscription) }
                .onFailure { throw WorkerFailureException(SubscriptionErrorStatus(subscription)) }
        }
        is NoLocationStatus -> Result.success()
    }

    override suspend fun doWork(): Result {
        Timber.d("UpdateRainCloudPushPointWorker/doWork")
        // Only runs when a push subscription is already stored; with none, current-location push
        // is stopped and the run still succeeds.
        return if (hasSubscription()) {
            // Only the presence of a String under this key matters, not its value. It forces a
            // fresh location read instead of resuming from the retry status.
            if (inputData.hasKeyWithValueOfType("ARG_KEY_MY_LOCATION", String::class.java)) {
                runWithResult {
                    val location = getCurrentLocation()
                    saveCurrentLocation(location)
                    subscribeMunicipality(reverseGeocode(location))
                }
            } else handleRetryStatus()
        } else {
            Timber.d("UpdateRainCloudPushPointWorker/doWork: CurrentLocationRainCloudPush is disabled")
            stopCurrentLocationPush()
            Result.success()
        }
    }

    suspend fun getSubscriptionId(): String? {
        val typeStatus = pushSubscriptionRepository.read().getOrNull()
        // Returns null when the read fails, when the stored status is not SubscribedStatus, or
        // when its subscription is null.
        val subscribedStatus = (typeStatus as? SubscribedStatus) ?: return null
        val subscription = subscribedStatus.subscription
        return subscription?.id
    }

    /**
     * Wraps the Firebase token task so that a failure comes back as a failed Result instead of
     * being thrown.
     */
    suspend fun getFcmToken(): kotlin.Result<String> = runCatching {
        FirebaseMessaging.getInstance().token.await()
    }

    suspend fun hasSubscription(): Boolean {
        val status = pushSubscriptionRepository.read().getOrNull()
        return status is SubscribedStatus
    }

    suspend fun saveSubscription(subscription: PointSubscription) {
        pushSubscriptionRepository.update(SubscribedStatus(subscription))
    }

    suspend fun stopCurrentLocationPush() {
        stopCurrentLocationUseCase()
            .onSuccess { Timber.d("UpdateRainCloudPushPointWorker/stopCurrentLocationRainCloudPush: Success") }
            .onFailure { Timber.e(it, "UpdateRainCloudPushPointWorker/stopCurrentLocationRainCloudPush: Failed") }
    }

    suspend fun subscribeRainCloudPush(municipalityId: String): kotlin.Result<Unit> {
        // A token failure returns a failed Result without calling the repository; otherwise the
        // update's own Result is returned unchanged.
        val token = getFcmToken().getOrElse { e: Throwable ->
            Timber.e(e, "StartCurrentLocationRainCloudPushUseCase: Failed to get FCM Token")
            return kotlin.Result.failure(Exception("Failed to get FCM Token", e))
        }
        return rainCloudPushPointRepository.update(
            token, RainCloudPointRequest(municipalityId)
        )
    }

    suspend fun saveCurrentLocation(latLng: LatLng) {
        // Failing to store the location is recorded as LocationUnavailableStatus, so the retry
        // reads the location again.
        currentLocationUseCase(latLng).onFailure {
            throw WorkerFailureException(LocationUnavailableStatus)
        }
    }

    // Subscribes to the point's municipality unless it is already the subscribed one.
    suspend fun subscribeMunicipality(locatedPoint: LocatedPoint) {
        val municipalityId = locatedPoint.municipality.jisCode
        // Compares against the id of the stored subscription. A match skips the token fetch and
        // the update, and the run counts as a success.
        if (municipalityId == getSubscriptionId()) {
            Timber.d(
                "UpdateRainCloudPushPointWorker/doWork: municipalityId: ${locatedPoint.municipality.jisCode} is same as current location"
            )
            return
        }
        // Only a ForecastMunicipality carries a subscription. Anything else raises
        // IllegalStateException, which runWithResult turns into a failure without storing a retry
        // status.
        val municipality = locatedPoint.municipality as? ForecastMunicipality
        if (municipality == null) {
            error("Municipality not found for forecastPointSearch: $locatedPoint")
        }
        val subscription = municipality.subscription
        subscribeRainCloudPush(municipality.jisCode)
            .onSuccess { saveSubscription(subscription) }
            .onFailure { e ->
                Timber.e(e, "UpdateRainCloudPushPointWorker/doWork: Failed to subscribe rain cloud push notification")
                // Putting the municipality's subscription into the error status lets
                // handleRetryStatus retry the subscription alone, without geocoding again.
                throw WorkerFailureException(SubscriptionErrorStatus(subscription))
            }
    }

    suspend fun updateRetryStatus(status: RetryStatus) {
        Timber.d("UpdateRainCloudPushPointWorker/updateRetryStatus: $status")
        // runWithResult calls this at most once per run, with either the failing step's status or
        // NoLocationStatus.
        retryStatusRepository.update(status)
    }

    suspend fun reverseGeocode(latLng: LatLng): LocatedPoint = reverseGeocodingRepository.read(latLng).getOrElse { e ->
        Timber.e(e, "Failed to reverse geo coding")
        // The coordinates are kept in LocationErrorStatus so the retry can geocode them without
        // reading the location again.
        throw WorkerFailureException(LocationErrorStatus(LocationFailure(latLng.latitude, latLng.longitude)))
    }
}
