/*
 * Reacts to one view event by opening the forecast screen, showing the fixed snackbar message or
 * doing nothing, then resets the event in the view model.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import androidx.compose.material3.SnackbarHostState
import jwa.or.jp.valnoria.others.contents.settings.point.search.ForecastPointSearchViewModel.ViewEvent

internal class SnackbarEventHandler(
    private val onOpenForecast: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
    private val viewModel: ForecastPointSearchViewModel,
) {
    suspend operator fun invoke(data: ViewEvent) {
        when (data) {
            is ViewEvent.Nothing -> Unit
            is ViewEvent.OpenForecastScreen -> onOpenForecast.invoke()
            else -> snackbarHostState.showSnackbar(message)
        }
        // Runs only after showSnackbar returns, which suspends until the snackbar is dismissed.
        viewModel.resetUiEvent()
    }
}
