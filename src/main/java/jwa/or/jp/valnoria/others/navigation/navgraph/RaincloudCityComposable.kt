/*
 * Shows the rain-cloud CityScreenView for a NotificationRainCloudCityScreen destination and sends
 * the chosen id back to the notification settings screen. The typed parameter is decoded from the
 * back-stack entry and the title goes into the shared state. saveResultAndPop then stores a
 * RainCloudPushPointSelectionResult, tagged with the parameter's frame type, in the settings
 * entry's SavedStateHandle before popping back to that entry.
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
import jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.city.CityScreenView
import app.navigation.ScreenParameter
import app.notification.state.NotificationSelectionResult

internal class RaincloudCityComposable(
    private val controller: NavHostController,
    private val state: MutableState<String>
) {
    @Composable
    fun Content(scope: AnimatedContentScope, param: NavBackStackEntry) {
        val arguments = param.arguments ?: Bundle()
        val argumentsMap = param.destination.arguments
        val navType = ScreenParameter.NotificationRainCloudCityScreen.serializer().decodeArguments(
            arguments,
            argumentsMap.map { it.key to it.value.type }.toMap()
        )
        state.value = stringResource(id = AppResources.string.RaincloudCityTitleY)
        CityScreenView(
            parameter = navType,
            onCitySelected = { id ->
                saveResultAndPop(navType, id)
            },
        )
    }

    private fun saveResultAndPop(
        navType: ScreenParameter.NotificationRainCloudCityScreen,
        id: Int
    ) {
        val backStackScreen = ScreenParameter.NotificationSettingsScreen
        // The key matches the one the other settings-return screens write, so each write replaces
        // any earlier result. getBackStackEntry throws if NotificationSettingsScreen is not on the
        // stack.
        controller
            .getBackStackEntry(backStackScreen)
            .savedStateHandle["key_notification_settings_result"] =
            NotificationSelectionResult.RainCloudPushPointSelectionResult(
                jisCode = id,
                frameType = navType.targetNotificationFrameType
            )
        // inclusive = false keeps the settings entry itself and removes only the destinations
        // above it, discarding their state.
        controller.popBackStack(backStackScreen, inclusive = false, saveState = false)
    }
}
