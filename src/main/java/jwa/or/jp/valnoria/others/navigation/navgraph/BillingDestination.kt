/*
 * Shows the hide-ads samples screen under its own title, reading nothing from the back stack entry
 * or the animation scope.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.settings.billing.HideAdsSamplesScreen

internal class BillingDestination(
    private val text: MutableState<String>,
) {
    @Composable
    fun composeContent(
        animatedContentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {
        // Written on every composition of this destination, not once, because stringResource can
        // only be called from composable code.
        text.value = stringResource(R.string.hide_ads_samples_title)
        HideAdsSamplesScreen()
    }
}
