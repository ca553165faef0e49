/*
 * Reacts to a single view-model event by navigating to the forecast screen, showing the loading
 * message in a snackbar, or doing nothing, and then always clears the view model's events.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import jwa.or.jp.valnoria.others.R

internal suspend fun handleForecastPointSearchEvent(
    event: ForecastPointSearchViewModel.Event,
    navController: NavController,
    snackBar: SnackbarHostState,
    loadingMessage: String,
    viewModel: ForecastPointSearchViewModel,
) {
    when (event) {
        is ForecastPointSearchViewModel.Event.Nothing -> {}
        is ForecastPointSearchViewModel.Event.OpenForecastScreen -> {
            navController.navigate(R.id.action_ForecastPointSearch_to_ForecastFragment)
        }

        is ForecastPointSearchViewModel.Event.LoadingSnackbar -> {
            // showSnackbar suspends until the snackbar is dismissed, so clearEvents runs only
            // after that.
            snackBar.showSnackbar(loadingMessage)
        }
    }
    // Reached for every event, including Nothing.
    viewModel.clearEvents()
}
