/*
 * Acts on one view-model event by showing its message in a snackbar or invoking the
 * location-update callback, then tells the view model to clear the event.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.material3.SnackbarHostState
import jwa.or.jp.valnoria.others.contents.forecast.daysforecast.DaysForecastViewModel.Event

class DaysForecastSnackbarHandler(
    private val snackbar: SnackbarHostState,
    private val onUpdateLocationIfPossible: () -> Unit,
    private val viewModel: DaysForecastViewModel
) {
    suspend fun handle(event: Event) {
        when (event) {
            is Event.SnackBarMessage -> snackbar.showSnackbar(event.message)
            is Event.UpdateLocationIfPossible -> onUpdateLocationIfPossible()
            is Event.Nothing -> { }
        }
        // Reached only after showSnackbar returns, so the event stays uncleared while its message
        // shows or if handling is cancelled.
        viewModel.clearEvent()
    }
}
