/*
 * Hosts the timing dialog for a TimingDialog destination. Content decodes the typed parameter, and
 * TimingDialogScreenView then reports either a completed setting or a dismissal. handleResult
 * turns a completed setting into a ForecastPushTimingSelectionResult carrying the four delivery
 * flags and the parameter's frame type, and both paths end in closeScreen.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.serialization.decodeArguments
import jwa.or.jp.valnoria.others.contents.settings.notification.forecast.timing.TimingDialogScreenView
import app.navigation.ScreenParameter
import app.notification.state.NotificationSelectionResult
import app.timing.state.TimingSettingsPayload

internal class NotificationSettingsComposable(
    private val controller: NavHostController,
    private val onBack: () -> Unit,
) {

    @Composable
    fun Content(param: NavBackStackEntry) {
        val arguments = param.arguments ?: Bundle()
        val argumentsMap = param.destination.arguments
        val navType = ScreenParameter.TimingDialog.serializer().decodeArguments(
            arguments,
            argumentsMap.map { it.key to it.value.type }.toMap()
        )
        TimingDialogScreenView(
            parameter = navType,
            onSettingCompleted = { result -> handleResult(navType, result) },
            onDismiss = ::closeScreen,
        )
    }

    private fun handleResult(
        navType: ScreenParameter.TimingDialog,
        result: TimingSettingsPayload,
    ) {
        // Hands the chosen timing back to the screen below this one
        controller.previousBackStackEntry
            ?.savedStateHandle
            ?.set(
                "key_notification_settings_result",
                NotificationSelectionResult.ForecastPushTimingSelectionResult(
                    morning = result.isDeliveryMorning,
                    afternoon = result.isDeliveryAfternoon,
                    evening = result.isDeliveryEvening,
                    night = result.isDeliveryNight,
                    frameType = navType.targetNotificationFrameType
                )
            )
        // The result is written before popping, so it is already in the previous entry's
        // SavedStateHandle when that screen becomes current again.
        closeScreen()
    }

    // Pops the dialog; leaves through onBack once nothing is left to pop.
    private fun closeScreen() {
        if (!controller.popBackStack()) onBack()
    }
}
