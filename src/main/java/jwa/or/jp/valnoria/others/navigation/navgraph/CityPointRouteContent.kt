/*
 * Renders the city selection step of forecast point registration inside a navigation graph.
 * renderContent rebuilds the typed ForecastPointCitySelectionScreen parameters from the back stack
 * entry, writes the localized title into the shared state, and gives the view three callbacks:
 * onBack for the forecast screen, a back-stack-clearing jump to ForecastPointRegistrationScreen,
 * and the view model's Lite plan handler.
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
import app.navigation.ScreenParameter.ForecastPointCitySelectionScreen
import app.navigation.ScreenParameter.ForecastPointRegistrationScreen
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.settings.point.city.ForecastPointCitySelectionScreenView

class CityPointRouteContent(
    private val onBack: () -> Unit,
    private val controller: NavHostController,
    private val viewModel: MainViewModel,
    private val state: MutableState<String>
) {
    /** 遷移先の画面まで（その画面を含めて）バックスタックを戻してから遷移する */
    private fun navigateClearingBackStack(controller: NavHostController) {
        controller.navigate(ForecastPointRegistrationScreen) {
            // inclusive = true removes the existing ForecastPointRegistrationScreen entry as well,
            // so the newly pushed one replaces it instead of sitting on top of it.
            popUpTo(ForecastPointRegistrationScreen) {
                inclusive = true
            }
        }
    }

    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // A null arguments Bundle is replaced by an empty one because decodeArguments takes a
        // non-null Bundle.
        val args = entry.arguments ?: Bundle()
        // Maps each declared argument name to its NavType so the decoder knows how to read each
        // value back out of the Bundle.
        val typeMap = entry.destination.arguments
            .mapValues { it.value.type }
        val params = ForecastPointCitySelectionScreen.serializer().decodeArguments(args, typeMap)
        // This runs on every composition. stringResource can only be called from composable code,
        // so the title is resolved here and not in the constructor.
        state.value = stringResource(AppResources.StringIds.titleCitySelection)
        ForecastPointCitySelectionScreenView(
            parameter = params,
            onNavigateToForecastScreen = onBack,
            onNavigateToForecastPointRegistration = { navigateClearingBackStack(controller) },
            onLitePlanSubscribed = viewModel::onLitePlanSubscribed
        )
    }
}
