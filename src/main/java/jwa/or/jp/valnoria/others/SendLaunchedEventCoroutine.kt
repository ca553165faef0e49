/*
 * Gathers app launch statistics into a Bundle and sends them as one FirebaseEvents.LAUNCH
 * analytics event. It builds its own repositories from the application and takes the first emitted
 * forecast point list. It records index counts for the current location and for each point, the
 * launch source, and three device settings as 0/1 flags. The event is its only output.
 */
package jwa.or.jp.valnoria.others

import android.app.Application
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat

import app.util.IndexesBatchPrefs
import app.util.UiUtils

import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository

import kotlinx.coroutines.flow.first

internal class SendLaunchedEventCoroutine(
    private val application: Application,
    private val viewModel: MainViewModel,
    private val state: SourceOfLaunch
) {
    suspend fun run() {
        val bundle = Bundle()
        val usefulInformationRepository = UsefulInformationRepository(application)
        val pointRepository =
            ForecastPointRepositoryV2(
                application = application,
                usefulInformationRepository = usefulInformationRepository
            )
        // Waits only for the first emitted list. If the flow completes without emitting, first()
        // throws NoSuchElementException.
        val pointList = pointRepository.getDataListFlow().first()
        bundle.putInt("point_count", pointList.size)
        val currentLocCount = usefulInformationRepository.find4CurrentLocation().size
        bundle.putInt("indexes_count_droid_location", currentLocCount)
        val isBatch = IndexesBatchPrefs.isIndexesBatch(viewModel.getApplication<Application>())
        // In batch mode, each point is recorded with the current-location count again instead of
        // its own count from find(point.id).
        pointList.forEach { point ->
            val count = when (isBatch) {
                true -> usefulInformationRepository.find4CurrentLocation().size
                false -> usefulInformationRepository.find(point.id).size
            }
            // The key suffix is the leisure facility ID when present, otherwise the municipality
            // ID. Two points with the same suffix write the same key, and the later point's count
            // wins.
            val name = point.leisureFacilityID ?: point.municipalityID
            bundle.putInt("indexes_count_droid_$name", count)
        }
        bundle.putString("from", state.fromEventName)
        // A null launchType is stored as a null string value rather than being omitted.
        bundle.putString("launch_type", state.launchType?.toString())
        val isGpsEnabled = UiUtils.isGpsEnabled(application)
        val isNotification = NotificationManagerCompat.from(application).areNotificationsEnabled()
        // Booleans are sent as ints, 1 for true and 0 for false.
        bundle.putInt("is_gps_enabled", if (isGpsEnabled) 1 else 0)
        bundle.putInt(
            "is_indexes_batch",
            if (IndexesBatchPrefs.isIndexesBatch(application)) 1 else 0
        )
        bundle.putInt("is_push_enabled", if (isNotification) 1 else 0)
        FirebaseManager.getInstance()
            .sendEvent(FirebaseEvents.LAUNCH, bundle)
    }
}
