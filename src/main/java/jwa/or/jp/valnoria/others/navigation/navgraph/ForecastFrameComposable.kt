/*
 * Shows CityScreenView for a NotificationForecastCityScreen destination and returns the picked
 * code to the notification settings screen. Content decodes the typed parameter from the
 * back-stack entry, publishes the title through the shared state and routes each selection into
 * saveResultAndPop. That method writes a ForecastPushPointSelectionResult into the settings
 * entry's SavedStateHandle and then pops every destination above that entry.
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
import jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city.CityScreenView
import app.navigation.ScreenParameter
import app.notification.state.NotificationSelectionResult

internal class ForecastFrameComposable(
    private val controller: NavHostController,
    private val state: MutableState<String>
) {
    @Composable
    fun Content(scope: AnimatedContentScope, param: NavBackStackEntry) {
        val arguments = param.arguments ?: Bundle()
        val argumentsMap = param.destination.arguments
        val navType = ScreenParameter.NotificationForecastCityScreen.serializer().decodeArguments(
            arguments,
            argumentsMap.map { it.key to it.value.type }.toMap()
        )
        state.value = stringResource(id = AppResources.string.CityTitleY)
        CityScreenView(
            parameter = navType,
            onCitySelected = { jisCode, _ ->
                saveResultAndPop(jisCode)
            },
        )
    }

    private fun saveResultAndPop(
        jisCode: Int
    ) {
        val backStackScreen = ScreenParameter.NotificationSettingsScreen
        // getBackStackEntry throws IllegalArgumentException if NotificationSettingsScreen is not
        // on the back stack, so this screen must be reached from it.
        controller
            .getBackStackEntry(backStackScreen)
            .savedStateHandle["key_notification_settings_result"] =
            NotificationSelectionResult.ForecastPushPointSelectionResult(
                jisCode = jisCode,
            )
        controller
            .popBackStack(
                route = backStackScreen,
                inclusive = false,
                saveState = false
            )
    }
}
