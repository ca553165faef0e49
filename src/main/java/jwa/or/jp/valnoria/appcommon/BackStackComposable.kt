/*
 * Composes EltavikNavGraph for a back-stack route and connects its three callbacks to the
 * NavHostController. Going back pops one entry. Returning to the forecast screen navigates to
 * TopNavGraph in place of the existing one. Opening the membership browser navigates into
 * MainNavGraph with a URL and a token.
 */
package jwa.or.jp.valnoria.appcommon

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.navigation.navgraph.EltavikNavGraph

class BackStackComposable(
    private val controller: NavHostController
) {

    @Composable
    fun composeRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {

        // The lambdas capture controller, so EltavikNavGraph gets navigation actions without
        // holding the NavHostController itself.
        val onBack: () -> Unit = { popBackStackAction(controller) }
        val onHome: () -> Unit = { navigateHome(controller) }
        val onToken: (url: String, token: String) -> Unit = { url, token ->
            navigateWithToken(controller, url, token)
        }

        EltavikNavGraph(
            onBack = onBack,
            onBackToForecastScreen = onHome,
            onNavigateToMembershipBrowserScreen = onToken
        )
    }

    private fun popBackStackAction(controller: NavHostController) {
        // The Boolean that popBackStack returns is not checked, so a pop with nothing to pop
        // passes silently.
        controller.popBackStack()
    }

    private fun navigateHome(controller: NavHostController) {
        controller.navigate(ScreenParameter.TopNavGraph) {
            // With inclusive set to true, the existing TopNavGraph entry is popped as well, so the
            // navigate leaves one fresh TopNavGraph instead of stacking a second copy.
            popUpTo(ScreenParameter.TopNavGraph) {
                inclusive = true
            }
        }
    }

    private fun navigateWithToken(
        controller: NavHostController,
        url: String,
        token: String
    ) {
        // The token reaches the browser screen as its token argument, nested inside
        // MainNavGraph.
        controller.navigate(
            ScreenParameter.MainNavGraph(
                ScreenParameter.MembershipBrowserScreen(
                    url = url, token = token
                )
            )
        )
    }
}
