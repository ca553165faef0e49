/*
 * Rebuilds the typed forecast route from the back stack entry, shows its label as the title and
 * renders the forecast reading view. URLs that the view reports are wrapped into a web view route
 * and pushed.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.serialization.decodeArguments
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.contents.forecast.reading.ui.ForecastReadingScreenView

internal class MainNavGraphForecastScreen(
    private val controller: NavHostController,
    private val state: MutableState<String>,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // An absent arguments Bundle becomes an empty one, so decoding still runs.
        val route = entry.arguments ?: Bundle()
        // Each argument name is paired with its NavType, which decodeArguments uses to read that
        // key from the Bundle.
        val types = entry.destination.arguments.mapValues { it.value.type }
        // Decode the typed route from the entry's arguments
        val destination = ScreenParameter.ForecastReadingScreen.serializer().decodeArguments(route, types)

        // The title comes from the decoded route, not from a string resource, so it can differ for
        // each forecast entry.
        state.value = destination.label

        ForecastReadingScreenView(destination) {
            navigateToUrl(controller, it)
        }
    }

    private fun navigateToUrl(controller: NavHostController, url: String) {
        controller.navigate(ScreenParameter.SugotokuWebViewScreen(url))
    }
}
