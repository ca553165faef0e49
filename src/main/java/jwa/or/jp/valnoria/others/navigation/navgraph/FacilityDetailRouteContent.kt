/*
 * Renders the facility selection step, which is reached by pushing a FacilitySelectionScreen route
 * that carries a FacilityType, as FacilityTypeRouteContent does. renderContent decodes those
 * parameters from the back stack entry and sets the shared title state. It then wires the view's
 * callbacks: the class's onBack feeds the view's forecast-screen callback, onRegister feeds the
 * view's own onBack, and registration gets a back-stack-clearing jump to
 * ForecastPointRegistrationScreen.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.serialization.decodeArguments
import app.navigation.ScreenParameter.FacilitySelectionScreen
import app.navigation.ScreenParameter.ForecastPointRegistrationScreen
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.settings.point.facility.FacilitySelectionScreenView

class FacilityDetailRouteContent(
    private val viewModel: MainViewModel,
    private val onBack: () -> Unit,
    private val controller: NavHostController,
    private val onRegister: () -> Unit,
    private val state: MutableState<String>
) {
    /** 遷移先の画面まで（その画面を含めて）バックスタックを戻してから遷移する */
    private fun navigateToPlanRoot(controller: NavHostController) {
        controller.navigate(ForecastPointRegistrationScreen) {
            // Popping inclusively removes the old registration entry and every entry above it,
            // including this facility screen, before the fresh copy is pushed.
            popUpTo(ForecastPointRegistrationScreen) {
                inclusive = true
            }
        }
    }

    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val args = entry.arguments ?: Bundle()
        val typeMap = entry.destination.arguments.mapValues { it.value.type }
        // This uses the same decoding path as the city route. A null arguments value becomes an
        // empty Bundle, and the NavType of each destination argument drives decoding into
        // FacilitySelectionScreen.
        val params = FacilitySelectionScreen.serializer().decodeArguments(args, typeMap)
        state.value = stringResource(AppResources.StringIds.titleFacilitySelection)
        FacilitySelectionScreenView(
            parameter = params,
            onNavigateToForecastScreen = onBack,
            onNavigateToForecastPointRegistration = { navigateToPlanRoot(controller) },
            onLitePlanSubscribed = viewModel::onLitePlanSubscribed,
            onBack = onRegister
        )
    }
}
