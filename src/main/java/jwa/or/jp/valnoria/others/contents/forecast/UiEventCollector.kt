/*
 * Observes the forecast view model's uiEvent through snapshots, dropping repeats and None, and
 * dispatches each event to a resolution request, the location permission dialog or a snackbar.
 * After each dispatch it calls onEventConsumed.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.content.IntentSender
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import timber.log.Timber

// Collect UI events from ViewModel
suspend fun UiEventCollector(fragment: ForecastFragment, snackbarHostState: SnackbarHostState) {
    // distinctUntilChanged means the same event value seen twice in a row is handled only once.
    snapshotFlow { fragment.forecastViewModel.uiEvent.value }
        .distinctUntilChanged()
        .filter { it !is ForecastUiEvent.None }
        .collectLatest { event ->
            when (event) {
                is ForecastUiEvent.ResolutionRequired -> {
                    try {
                        event.intentSender.startResolutionForResult(fragment.requireActivity(), 1)
                    } catch (e: IntentSender.SendIntentException) {
                        // A failed send is only logged, so the event is still marked consumed
                        // below.
                        Timber.e(e, "PendingIntent unable to execute request.")
                    }
                }
                is ForecastUiEvent.ShowPermissionDialog -> fragment.showLocationPermissionDialog()
                is ForecastUiEvent.ShowMessage -> {
                    // showSnackbar suspends until the snackbar is dismissed, so consumption waits
                    // for that unless a newer event cancels this block through collectLatest.
                    snackbarHostState.showSnackbar(event.message)
                }
                is ForecastUiEvent.None -> { /* no-op */ }
            }
            fragment.forecastViewModel.onEventConsumed()
        }
}
