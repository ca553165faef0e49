/*
 * Shows the point search view for one graph entry and wires its three exits: reaching the forecast
 * screen, a lite plan subscription and back. It sets the title from a string resource on each
 * composition, and every exit is a callback supplied at construction, so none of them calls the
 * controller directly.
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
import jwa.or.jp.valnoria.others.contents.settings.point.search.ForecastPointSearchScreenView

/**
 * Graph entry for point search. Leaving for the forecast screen goes straight to clickAction,
 * while back runs pointAction (the graph's navigateBack).
 */
internal class MainNavGraphPointSearchScreen(
    private val viewModel: MainViewModel,
    private val clickAction: () -> Unit,
    private val controller: NavHostController,
    private val pointAction: () -> Unit,
    private val state: MutableState<String>,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        state.value = stringResource(AppResources.StringIds.point_search_screen_name)

        // onLitePlanSubscribed is bound to the view model passed in, so the subscription event is
        // handled there and causes no navigation here.
        ForecastPointSearchScreenView(
            onNavigateToForecastScreen = clickAction,
            onLitePlanSubscribed = viewModel::onLitePlanSubscribed,
            onBack = {
                runPointAction(controller, pointAction)
            },
        )
    }

    private fun runPointAction(controller: NavHostController, pointAction: () -> Unit) {
        pointAction()
    }
}
