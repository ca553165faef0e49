/*
 * Shows the earthquake screen for one graph entry, setting the title from a string resource and
 * opening a web view route whenever the earthquake content reports one. Control comes back through
 * the controller's back stack, since the web view is pushed on top of this entry.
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
import jwa.or.jp.valnoria.others.contents.earthquake.EarthquakeScreen

internal class MainNavGraphEarthquakeScreen(
    private val controller: NavHostController,
    private val state: MutableState<String>,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // This runs on every recomposition, so the title is set each time this entry
        // redraws.
        state.value = stringResource(AppResources.StringIds.earthquake_screen_name)

        EarthquakeScreen {
            navigateToDestination(controller, it)
        }
    }

    /**
     * Only SugotokuWebViewScreen routes are accepted here, and EarthquakeScreen builds them
     * itself.
     */
    private fun navigateToDestination(controller: NavHostController, destination: ScreenParameter.SugotokuWebViewScreen) {
        controller.navigate(destination)
    }
}
