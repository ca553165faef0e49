/*
 * Shows the prefecture selection list for one graph entry, setting the title from a string
 * resource and pushing the city selection route that the list hands back.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.settings.point.city.forecastPointPrefSelectionScreen

internal class MainNavGraphCitySearchScreen(
    private val controller: NavHostController,
    private val state: MutableState<String>,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        state.value = stringResource(AppResources.StringIds.pref_selection_screen_name)

        forecastPointPrefSelectionScreen({
            navigateToDestination(controller, it)
        })
    }

    /**
     * The parameter type is narrowed to ForecastPointCitySelectionScreen, so the list can only
     * move on to city selection, and the route object comes from the list unchanged.
     */
    private fun navigateToDestination(controller: NavHostController, destination: ScreenParameter.ForecastPointCitySelectionScreen) {
        controller.navigate(destination)
    }
}
