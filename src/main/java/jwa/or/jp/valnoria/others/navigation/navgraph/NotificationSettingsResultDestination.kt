/*
 * Shows the city picker for temperature-difference notifications and hands the chosen point back
 * to the notification settings screen. Content first decodes the city route from the back stack
 * entry and publishes the title through the shared state. On a selection, it writes a result into
 * the settings entry's saved state and then pops back to that entry.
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
import app.navigation.ScreenParameter
import app.notification.state.NotificationSelectionResult
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.settings.notification.tempdiff.CityScreenView

internal class NotificationSettingsResultDestination(
    private val controller: NavHostController,
    private val state: MutableState<String>,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A null arguments bundle becomes an empty one, so decoding still runs. The type map gives
        // decodeArguments the NavType of each argument, which it uses to read each value from the
        // bundle.
        val city = ScreenParameter.NotificationTempDiffCityScreen.serializer().decodeArguments(
            backStackEntry.arguments ?: Bundle(),
            backStackEntry.destination.arguments.mapValues { (_, v) -> v.type },
        )

        // This runs on every composition and overwrites whatever title the previous destination
        // set.
        state.value = stringResource(id = AppResources.StringIds.notificationTempDiffCityTitle)

        // The result is written before popping, so the settings entry already holds it when it
        // returns to the top. getBackStackEntry throws if NotificationSettingsScreen is not on the
        // back stack.
        CityScreenView(
            parameter = city,
            onCitySelected = { pointId ->
                // Hand the selection back to the notification settings screen, then return to it.
                controller
                    .getBackStackEntry(ScreenParameter.NotificationSettingsScreen)
                    .savedStateHandle
                    .let {
                        // The settings screen has to read this same key from its own saved state
                        // handle to receive the point.
                        it["key_notification_settings_result"] =
                            NotificationSelectionResult.TempDiffPushPointSelectionResult(pointId.toInt())
                    }

                controller.popBackStack(
                    route = ScreenParameter.NotificationSettingsScreen,
                    inclusive = false
                )
            }
        )
    }
}
