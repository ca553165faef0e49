/*
 * Hosts the registered-indexes list: it decodes RegisteredIndexesListScreen from the back stack
 * entry, shows the list with that argument, and when an item is picked it pushes
 * IndexesSelectionScreen. The new route carries the picked target plus the managedId and
 * forecastPointId read from the current route, so both screens share those two ids.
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
import jwa.or.jp.valnoria.others.contents.settings.indexes.SelectedTarget
import jwa.or.jp.valnoria.others.contents.settings.indexes.register.RegisteredIndexesListScreenView

class TargetRegisterDestination(
    private val controller: NavHostController,
    private val state: MutableState<String>
){
    companion object {
        private fun navigateToSelected(
            controller: NavHostController,
            screen: ScreenParameter.RegisteredIndexesListScreen,
            target: SelectedTarget
        ) {
            controller.navigate(
                ScreenParameter.IndexesSelectionScreen(target, screen.managedId, screen.forecastPointId)
            )
        }
    }

    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ){
        state.value  = stringResource(AppResources.StringIds.registeredIndexesListTitle)
        val argument = entry.toRoute<ScreenParameter.RegisteredIndexesListScreen>()
        RegisteredIndexesListScreenView(argument, {
            // The callback's value is cast to SelectedTarget, and any other value throws
            // ClassCastException before navigation happens.
            navigateToSelected(controller,  argument, it as SelectedTarget)
        })
    }
}
