/*
 * Renders the destination that takes NotificationForecastPrefScreen arguments. It decodes the
 * typed parameter from the back-stack entry, sets the shared title state and hands the parameter
 * to PrefScreenView. When that view reports a NotificationForecastCityScreen parameter, the
 * controller pushes it as the next destination, so the city picker opens on top of this screen.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.serialization.decodeArguments
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city.PrefScreenView
import app.navigation.ScreenParameter

internal class CityScreenComposable(
    private val controller: NavHostController,
    private val state: MutableState<String>
) {
    @Composable
    fun Content(scope: AnimatedContentScope, param: NavBackStackEntry) {
        // An entry with no arguments falls back to an empty Bundle, so decodeArguments still runs
        // against the destination's declared argument types.
        val arguments = param.arguments ?: Bundle()
        val argumentsMap = param.destination.arguments
        val navType = ScreenParameter.NotificationForecastPrefScreen.serializer().decodeArguments(
            arguments,
            argumentsMap.map { it.key to it.value.type }.toMap()
        )
        state.value = stringResource(id = AppResources.string.PrefTitleY)
        PrefScreenView(
            parameter = navType,
            onNavigateToCityScreen = { parameter ->
                navigateToCitySelect(parameter)
            },
        )
    }

    private fun navigateToCitySelect(parameter: ScreenParameter.NotificationForecastCityScreen) {
        controller.navigate(parameter)
    }
}
