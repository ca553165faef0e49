/*
 * Renders the facility type picker. It sets the shared title state and, when the user picks a
 * FacilityType, pushes a FacilitySelectionScreen route carrying that type.
 * FacilityDetailRouteContent decodes that route on the other side.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.ScreenParameter.FacilitySelectionScreen
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.settings.point.facility.FacilityTypeSelectionScreenView
import jwa.or.jp.valnoria.others.model.data.FacilityType

class FacilityTypeRouteContent(
    private val controller: NavHostController,
    private val state: MutableState<String>
) {

    /** 注意: 施設選択画面への遷移 */
    private fun navigateToFacility(
        controller: NavHostController,
        facilityType: FacilityType
    ) {
        // This is a plain push with no popUpTo, so the picker stays on the back stack and Back
        // returns to it from the facility list.
        controller.navigate(
            FacilitySelectionScreen(facilityType)
        )
    }

    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        state.value = stringResource(AppResources.StringIds.titleFacilityTypeSelection)
        FacilityTypeSelectionScreenView(
            onNavigateToFacilitySelection = { navigateToFacility(controller, it) }
        )
    }
}
