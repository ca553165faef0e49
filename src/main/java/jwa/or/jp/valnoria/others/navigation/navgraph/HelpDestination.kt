/*
 * Hosts the help screen: composing it sets the shared title state to the help title and draws
 * HelpScreenView, whose callback pushes the HideAdsSampleScreen route through the held controller.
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
import jwa.or.jp.valnoria.others.contents.help.HelpScreenView

class HelpDestination(
    private val controller: NavHostController,
    private val state: MutableState<String>
){
    companion object {
        private fun navigateToHelp(controller: NavHostController){
            // A plain navigate call adds a new entry on top, so this help entry stays beneath it
            // on the back stack.
            controller.navigate(ScreenParameter.HideAdsSampleScreen)
        }
    }

    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ){
        state.value  = stringResource(AppResources.StringIds.helpTitle)
        HelpScreenView({
            navigateToHelp(controller)
        })
    }
}
