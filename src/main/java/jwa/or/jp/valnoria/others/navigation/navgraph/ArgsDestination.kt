/*
 * Sets the title state to the membership string, decodes the typed route arguments from the back
 * stack entry and shows the membership browser with them. UrlSearchDestination produces this
 * route: it navigates with a url and token, and toRoute here reads them back into
 * ScreenParameter.MembershipBrowserScreen.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.tenkijpid.ui.MembershipBrowserScreenView

/**
 * Destination for ScreenParameter.MembershipBrowserScreen. Its arguments arrive only through the route
 * built by the caller.
 */
internal class ArgsDestination(
    private val controller: NavHostController,
    private val onBack: () -> Unit,
    private val text: MutableState<String>,
    private val onNavigateToEltavikNavGraph: () -> Unit,
) {
    @Composable
    fun composeContent(
        animatedContentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {
        text.value = stringResource(R.string.membership_title)
        val args: ScreenParameter.MembershipBrowserScreen = navEntry.toRoute()
        // onNavigateToMyEltavikNavGraph gets a new lambda that forwards to
        // onNavigateToEltavikNavGraph, so the screen receives a fresh function object on each
        // composition.
        MembershipBrowserScreenView(
            parameter = args,
            onBack = onBack,
            onNavigateToMyEltavikNavGraph = { onNavigateToEltavikNavGraph() }
        )
    }
}
