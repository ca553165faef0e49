/*
 * Decodes the prefecture route for temperature-difference notifications, sets the shared title,
 * and pushes the city route when a prefecture is tapped.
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
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.settings.notification.tempdiff.prefScreenView

/**
 * Temperature-difference preference screen; a chosen prefecture opens the city screen.
 */
internal class NotificationTempDiffDestination(
    private val controller: NavHostController,
    private val state: MutableState<String>,
) {
    /**
     * The route is decoded again on each composition, so screen always reflects this entry's
     * current arguments.
     */
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing bundle is replaced with an empty Bundle, so decoding never receives null.
        val arguments = backStackEntry.arguments ?: Bundle()
        // This maps each declared argument name to its NavType, which decodeArguments needs in
        // order to read that value from the bundle.
        val typeMap =
            backStackEntry.destination.arguments.mapValues { (_, it) -> it.type }
        val screen = ScreenParameter.NotificationTempDiffPrefScreen.serializer().decodeArguments(
            arguments,
            typeMap,
        )

        // The title is written into the shared state each time this composes, which replaces the
        // previous screen's title.
        state.value = stringResource(id = AppResources.StringIds.notificationTempDiffPrefTitle)

        // The city route reuses this screen's jisCode, so only the prefecture changes.
        prefScreenView(
            screen = screen,
            onTemperatureDiffPointClick = {
                controller.navigate(
                    route = ScreenParameter.NotificationTempDiffCityScreen(
                        prefId = it,
                        jisCode = screen.jisCode
                    )
                )
            }
        )
    }
}
