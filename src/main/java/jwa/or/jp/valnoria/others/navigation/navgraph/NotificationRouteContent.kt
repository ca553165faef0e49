/*
 * Renders the notification settings screen and turns each of its navigation requests into a typed
 * route pushed on the shared NavHostController. renderContent first writes the settings title into
 * the shared state. It then passes notificationSettingsScreen the entry's SavedStateHandle and one
 * lambda per destination: forecast preferences, the timing dialog, rain cloud preferences, the
 * temperature difference screen keyed by jisCode, and the view model's Lite plan handler. Each
 * helper only builds a route from its arguments and none pops the back stack, so every target sits
 * above this screen.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.ScreenParameter.NotificationForecastPrefScreen
import app.navigation.ScreenParameter.NotificationRainCloudPrefScreen
import app.navigation.ScreenParameter.NotificationTempDiffPrefScreen
import app.navigation.ScreenParameter.TimingDialog
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.contents.settings.notification.notificationSettingsScreen

class NotificationRouteContent(
    private val viewModel: MainViewModel,
    private val controller: NavHostController,
    private val state: MutableState<String>
) {
    /**
     * Forwards the frame type and transition data unchanged as route fields, so they reach
     * NotificationForecastPrefScreen as navigation arguments.
     */
    private fun navigateToForecastNotification(
        controller: NavHostController,
        frameType: NotificationForecastFrameType,
        transitionData: ForecastNotificationScreenTransitionData
    ) {
        controller.navigate(
            NotificationForecastPrefScreen(
                targetNotificationFrameType = frameType,
                forecastNotificationScreenTransitionData = transitionData
            )
        )
    }

    /**
     * Takes the same pair as navigateToForecastNotification but targets TimingDialog, so both
     * destinations receive identical frame and transition data.
     */
    private fun navigateToForecastDetail(
        controller: NavHostController,
        frameType: NotificationForecastFrameType,
        transitionData: ForecastNotificationScreenTransitionData
    ) {
        controller.navigate(
            TimingDialog(
                targetNotificationFrameType = frameType,
                forecastNotificationScreenTransitionData = transitionData
            )
        )
    }

    /**
     * Rain cloud counterpart of the forecast helper, built from the rain cloud frame type and its
     * own transition data class.
     */
    private fun navigateToRainCloudNotification(
        controller: NavHostController,
        frameType: NotificationRainCloudFrameType,
        transitionData: RainCloudNotificationScreenTransitionData
    ) {
        controller.navigate(
            NotificationRainCloudPrefScreen(
                targetNotificationFrameType = frameType,
                rainCloudNotificationScreenTransitionData = transitionData
            )
        )
    }

    /**
     * Opens NotificationTempDiffPrefScreen with jisCode as its only argument. It is invoked
     * through the onNavigateToTempDiff callback.
     */
    private fun navigateToFrame(
        controller: NavHostController,
        jisCode: Int
    ) {
        controller.navigate(NotificationTempDiffPrefScreen(jisCode))
    }

    @Composable
    private fun setStateText(state: MutableState<String>) {
        state.value = stringResource(AppResources.StringIds.titleNotificationSettings)
    }

    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        setStateText(state)
        // The SavedStateHandle belongs to this back stack entry, so any state the screen keeps
        // there lasts as long as the entry stays on the back stack.
        notificationSettingsScreen(
            savedStateHandle = entry.savedStateHandle,
            onNavigateToForecastNotification = { frameType, transitionData ->
                navigateToForecastNotification(controller, frameType, transitionData)
            },
            onNavigateToForecastDetail = { frameType, transitionData ->
                navigateToForecastDetail(controller, frameType, transitionData)
            },
            onNavigateToRainCloudNotification = { frameType, transitionData ->
                navigateToRainCloudNotification(controller, frameType, transitionData)
            },
            onNavigateToTempDiff = { jisCode ->
                navigateToFrame(controller, jisCode)
            },
            onLitePlanSubscribed = viewModel::onLitePlanSubscribed,
        )
    }
}
