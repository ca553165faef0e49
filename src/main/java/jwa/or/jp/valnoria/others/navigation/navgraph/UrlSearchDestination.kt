/*
 * Shows the membership information screen under the membership title and turns its four exits into
 * navigation: a browser request becomes a typed route, and the other three go to callbacks from
 * the caller.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.tenkijpid.ui.MembershipInformationScreenView

internal class UrlSearchDestination(
    private val controller: NavHostController,
    private val onRefresh: () -> Unit,
    private val onSupport: () -> Unit,
    private val onBack: () -> Unit,
    private val text: MutableState<String>,
) {
    @Composable
    fun composeContent(
        animatedContentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {
        text.value = stringResource(R.string.membership_title)
        // The url and token are packed into ScreenParameter.MembershipBrowserScreen and pushed
        // onto this controller's back stack; ArgsDestination reads them back from that entry with
        // toRoute.
        MembershipInformationScreenView(
            onNavigateToMembershipBrowserScreen = { url, token ->
                controller.navigate(ScreenParameter.MembershipBrowserScreen(url = url, token = token))
            },
            onNavigateToForecastScreen = onRefresh,
            onNavigateToEltavikNavGraph = onSupport,
            onBack = onBack
        )
    }
}
