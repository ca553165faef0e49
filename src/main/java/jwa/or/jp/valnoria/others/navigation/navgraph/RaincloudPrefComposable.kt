/*
 * Shows the rain-cloud prefecture picker for a NotificationRainCloudPrefScreen destination and
 * routes its three callbacks. A prefecture id pushes NotificationRainCloudCityScreen, carrying
 * that id plus the frame type and transition data copied from this screen's parameter. Choosing
 * the current location writes a result to the settings entry and pops back to it, and the
 * plan-subscription callback is passed straight to mainViewModel. The decoded parameter is read
 * only in navigateToRoute.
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
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.pref.PrefScreenView
import app.navigation.ScreenParameter
import app.notification.state.NotificationSelectionResult

internal class RaincloudPrefComposable(
    private val controller: NavHostController,
    private val mainViewModel: MainViewModel,
    private val state: MutableState<String>
) {
    @Composable
    fun Content(scope: AnimatedContentScope, param: NavBackStackEntry) {
        val arguments = param.arguments ?: Bundle()
        val argumentsMap = param.destination.arguments
        val navType = ScreenParameter.NotificationRainCloudPrefScreen.serializer().decodeArguments(
            arguments,
            argumentsMap.map { it.key to it.value.type }.toMap()
        )
        // The title resource is resolved inside composition, since stringResource is composable,
        // and stored in the state shared with the caller.
        state.value = stringResource(id = AppResources.string.RaincloudPrefTitleY)
        PrefScreenView(
            onPrefSelected = { id -> navigateToRoute(navType, id) },
            onCurrentLocationSelected = ::popWithoutResult,
            onLitePlanSubscribed = mainViewModel::onLitePlanSubscribed
        )
    }

    private fun navigateToRoute(
        navType: ScreenParameter.NotificationRainCloudPrefScreen,
        id: Int
    ) {
        // Arguments are passed by position, so their order must follow the
        // NotificationRainCloudCityScreen constructor: id first, then frame type, then transition
        // data.
        controller.navigate(
            ScreenParameter.NotificationRainCloudCityScreen(
                id,
                navType.targetNotificationFrameType,
                navType.rainCloudNotificationScreenTransitionData,
            )
        )
    }

    /**
     * Choosing the current location stores no prefecture: CurrentLocationRainCloudPushSelectionResult
     * is written under the shared key, so the settings screen receives a current-location selection.
     */
    private fun popWithoutResult() {
        val backStackScreen = ScreenParameter.NotificationSettingsScreen
        controller
            .getBackStackEntry(
                route = backStackScreen
            )
            .savedStateHandle["key_notification_settings_result"] =
            NotificationSelectionResult.CurrentLocationRainCloudPushSelectionResult
        // Popping with inclusive = false and saveState = false leaves the settings entry on top
        // and discards the popped entries' state.
        controller.popBackStack(
            route = backStackScreen,
            inclusive = false,
            saveState = false
        )
    }
}
