/*
 * Shows the chart screen for one navigation graph entry: composing it writes the chart title into
 * the caller's title state, then renders ChartParentScreen with a callback that forwards any
 * chosen ScreenParameter to the controller.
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
import jwa.or.jp.valnoria.others.contents.chart.ChartParentScreen

internal class MainNavGraphChartScreen(
    private val controller: NavHostController,
    private val state: MutableState<String>,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        state.value = stringResource(AppResources.StringIds.chart_screen_name)

        ChartParentScreen {
            navigateToDestination(controller, it)
        }
    }

    /**
     * Accepts the general ScreenParameter type, so the chart content decides the route, and
     * navigate pushes that route on top of this entry.
     */
    private fun navigateToDestination(controller: NavHostController, destination: ScreenParameter) {
        controller.navigate(destination)
    }
}
