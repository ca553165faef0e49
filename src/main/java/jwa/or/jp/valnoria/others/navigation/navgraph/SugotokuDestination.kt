/*
 * Hosts a web view screen whose URL arrives in the route: composing it sets the shared title,
 * decodes the SugotokuWebViewScreen arguments from the back stack entry and passes their url to
 * SugotokuWebViewScreenView. Its callback runs the action supplied at construction rather than
 * navigating itself.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.sugotoku.SugotokuWebViewScreenView

class SugotokuDestination(
    private val controller: NavHostController,
    private val action: () -> Unit,
    private val state: MutableState<String>
){
    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ){
        state.value  = stringResource(AppResources.StringIds.sugotokuTitle)
        // toRoute rebuilds the typed route from the entry's arguments, so this entry must belong
        // to a SugotokuWebViewScreen destination.
        val argument = entry.toRoute<ScreenParameter.SugotokuWebViewScreen>()
        SugotokuWebViewScreenView(argument.url, {
            // The screen's close callback exits through the supplied action (the graph's
            // navigateBack), the same way the selection and theme destinations do.
            navigateWithAction(controller, action)
        })
    }

    companion object {
        private fun navigateWithAction(controller: NavHostController, action: () -> Unit){
            action()
        }
    }
}
