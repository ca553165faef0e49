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
import jwa.or.jp.valnoria.others.contents.settings.indexes.register.selection.IndexesSelectionScreenView

/**
 * Hosts the indexes-selection route. When the screen finishes, it leaves through the action
 * supplied by the caller (the graph's navigateBack).
 */
class TargetConfirmDestination(
    private val controller: NavHostController,
    private val action: () -> Unit,
    private val state: MutableState<String>,
){
    companion object {
        /**
         * This only delegates, so every destination using the graph's navigateBack shares one exit
         * path.
         */
        private fun navigateWithAction(controller: NavHostController, action: () -> Unit){
            action()
        }
    }

    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ){
        // These arguments come from the route built in TargetRegisterDestination: target,
        // managedId and forecastPointId.
        val argument = entry.toRoute<ScreenParameter.IndexesSelectionScreen>()
        state.value  = stringResource(AppResources.StringIds.indexesSelectionTitle)
        IndexesSelectionScreenView(argument, {
            navigateWithAction(controller, action)
        })
    }
}
