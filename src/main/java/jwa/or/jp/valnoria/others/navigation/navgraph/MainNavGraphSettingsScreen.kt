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
 * while the point action goes through navigateBack instead.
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
        setText(state, stringResource(AppResources.StringIds.point_registration_screen_name))

        ForecastPointRegistrationScreenView(
            viewModel = viewModel,
            onPrimaryClick = {
                navigateToPrimary(controller)
            },
            onSecondaryClick = {
                navigateToSecondary(controller)
            },
            onTertiaryClick = {
                navigateToTertiary(controller)
            },
            onPointAction = {
                runPointAction(controller, pointAction)
            },
        )
    }

    /**
     * Primary, secondary and tertiary map in order to point search, prefecture selection and
     * facility type selection. Swapping them changes what each of the view's buttons opens.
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
     * This is the same navigateBack call with pointAction as on the point search screen, so both
     * screens leave the same way.
     */
    private fun runPointAction(controller: NavHostController, pointAction: () -> Unit) {
        navigateBack(controller, pointAction)
    }
}
