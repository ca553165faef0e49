/*
 * Suspends while collecting the view model's events with Event.Nothing dropped, and passes each
 * remaining event to a DaysForecastSnackbarHandler; collectLatest cancels unfinished handling when
 * a newer event arrives.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.collectLatest

class DaysForecastEventsEffect(
    private val viewModel: DaysForecastViewModel,
    private val snackbar: SnackbarHostState,
    private val onUpdateLocationIfPossible: () -> Unit
) {
    suspend operator fun invoke() {
        val handler = DaysForecastSnackbarHandler(snackbar, onUpdateLocationIfPossible, viewModel)
        viewModel.events
            .let(::FilteredEventsFlow)
            .collectLatest { handler.handle(it) }
    }
}
