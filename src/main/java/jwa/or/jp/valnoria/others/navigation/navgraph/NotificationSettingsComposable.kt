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
        // An entry without arguments is decoded from an empty Bundle, so decoding still runs
        // instead of failing on null.
        val arguments = param.arguments ?: Bundle()
        // Pairs each argument name with its registered NavType so decodeArguments reads every
        // TimingDialog field with the type declared for this destination.
        val argumentsMap = param.destination.arguments
        val navType = arguments.decodeArguments(
            ScreenParameter.TimingDialog.serializer(),
            argumentsMap.map { it.key to it.value.type }.toMap()
        )
        TimingDialogScreenView(
            param = navType,
            onSelected = { result -> handleResult(navType, result) },
            onBack = ::closeScreen,
        )
    }

    /**
     * If there is no previous entry, nothing is stored and the screen still closes.
     */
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
                    id = result.id,
                    hour = result.hour,
                    minutes = result.minutes,
                    notificationStatus = result.notificationStatus,
                    frameType = navType.targetFrameType
                )
            )
        // The result is stored before leaving so the screen below finds it under that key when it
        // is shown again.
        controller.navigateBack(onBack)
    }

    private fun closeScreen() {
        controller.navigateBack(onBack)
    }
}
