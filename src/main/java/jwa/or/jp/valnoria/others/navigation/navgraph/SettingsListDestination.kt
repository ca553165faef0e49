/*
 * Hosts the display settings screen: composing it puts the display settings title into the shared
 * title state and draws displaySettingScreenView, whose trailing-lambda callback opens the
 * ThemeDialog route through the held controller.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.settings.displaySettingScreenView

class SettingsListDestination(
    private val controller: NavHostController,
    private val state: MutableState<String>,
){
    companion object {
        private fun navigateToSettingsList(controller: NavHostController){
            // ThemeDialog is pushed on top of this entry rather than replacing it.
            controller.navigate(ScreenParameter.ThemeDialog)
        }
    }

    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ){
        state.value  = stringResource(AppResources.StringIds.displaySettingTitle)
        displaySettingScreenView {
            navigateToSettingsList(controller)
        }
    }
}
