/*
 * Shows the point registration view for one graph entry, writing the registration title into the
 * caller's state on each composition and handing the whole MainViewModel to the view. The view
 * reports where to go next through four callbacks. The navigation ones push onto the controller,
 * so this entry stays beneath them on the back stack, while back is left to the graph.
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
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.settings.point.ForecastPointRegistrationScreenView

/**
 * Graph entry for point registration. Each of the three click callbacks pushes one fixed route,
 * while back runs pointAction (the graph's navigateBack) instead.
 */
internal class MainNavGraphSettingsScreen(
    private val viewModel: MainViewModel,
    private val controller: NavHostController,
    private val pointAction: () -> Unit,
    private val state: MutableState<String>,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        state.value = stringResource(AppResources.StringIds.point_registration_screen_name)

        // Unlike the search screen, this view receives the view model itself instead of single
        // method references.
        ForecastPointRegistrationScreenView(
            mainViewModel = viewModel,
            onNavigateToForecastPointSearchScreen = {
                navigateToPrimary(controller)
            },
            onNavigateToForecastPointPrefSelectionScreen = {
                navigateToSecondary(controller)
            },
            onNavigateToFacilityTypeSelectionScreen = {
                navigateToTertiary(controller)
            },
            onBack = {
                runPointAction(controller, pointAction)
            },
        )
    }

    /**
     * These routes are objects without arguments, so each call pushes the same destination, and
     * calling twice stacks two copies.
     */
    private fun navigateToPrimary(controller: NavHostController) {
        controller.navigate(ScreenParameter.ForecastPointSearchScreen)
    }

    private fun navigateToSecondary(controller: NavHostController) {
        controller.navigate(ScreenParameter.ForecastPointPrefSelectionScreen)
    }

    private fun navigateToTertiary(controller: NavHostController) {
        controller.navigate(ScreenParameter.FacilityTypeSelectionScreen)
    }

    /**
     * This is the same pointAction call as on the point search screen, so both
     * screens leave the same way.
     */
    private fun runPointAction(controller: NavHostController, pointAction: () -> Unit) {
        pointAction()
    }
}
