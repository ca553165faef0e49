/*
 * Turns view-model events into navigation. It collects the events flow and skips Nothing values.
 * It navigates to the forecast screen on OpenForecastScreen, then calls clearEvents.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import androidx.navigation.NavController

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

internal suspend fun collectFacilityEvents(viewModel: FacilitySelectionViewModel, navController: NavController) {
    viewModel.events
        .filter { it !is FacilitySelectionViewModel.Event.Nothing }
        .collectLatest { event ->
            when (event) {
                is FacilitySelectionViewModel.Event.OpenForecastScreen -> {
                    navController.apply {
                        val action = FacilitySelectionFragmentDirections
                            .actionFacilitySelectionToForecastFragment()
                        navigate(action)
                    }
                }
                is FacilitySelectionViewModel.Event.Nothing -> Unit
            }
            // Runs after every event that passes the filter, so the Nothing branch above is never
            // reached.
            viewModel.clearEvents()
        }
}
