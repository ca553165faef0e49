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
 * Graph entry for point search. Item clicks go straight to clickAction, while a confirmed
 * registration runs pointAction through navigateBack with this controller.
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
        setText(state, stringResource(AppResources.StringIds.point_search_screen_name))

        ForecastPointSearchScreenView(
            onItemClick = clickAction,
            onLitePlanSubscribed = viewModel::onLitePlanSubscribed,
            onRegisterConfirm = {
                runPointAction(controller, pointAction)
            },
        )
    }

    private fun runPointAction(controller: NavHostController, pointAction: () -> Unit) {
        navigateBack(controller, pointAction)
    }
}
