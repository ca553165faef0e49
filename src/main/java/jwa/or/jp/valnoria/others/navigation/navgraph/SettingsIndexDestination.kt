/*
 * Shows the index settings screen with the shared MainViewModel and sets the title. The view
 * supplies the route for the registered-index list, and this destination navigates to it as given.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.settings.indexes.IndexesSettingsScreenView

internal class SettingsIndexDestination(
    private val mainViewModel: MainViewModel,
    private val controller: NavHostController,
    private val state: MutableState<String>,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The shared title state is overwritten on every composition of this destination.
        state.value = stringResource(id = AppResources.StringIds.indexesSettingsTitle)

        // The callback's argument is passed straight to navigate, so it must be a route the graph
        // declares.
        IndexesSettingsScreenView(
            mainViewModel = mainViewModel,
            onNavigateToRegisteredIndexesListScreen = { controller.navigate(route = it) }
        )
    }
}
