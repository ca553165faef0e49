/*
 * Shows the billing screen under the lite plan title, sending its navigation requests to the
 * controller and its subscription event to MainViewModel.onLitePlanSubscribed.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.settings.billing.BillingScreenView

internal class LitePlanDestination(
    private val controller: NavHostController,
    private val viewModel: MainViewModel,
    private val text: MutableState<String>,
) {
    @Composable
    fun composeContent(
        animatedContentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {
        text.value = stringResource(R.string.lite_plan_title)
        // Keyed on viewModel, remember reuses one LitePlanSubscribedReference across
        // recompositions and builds a new one only when viewModel changes; the class has no
        // equals, so fresh instances would never compare equal.
        val onLitePlanSubscribed = remember(viewModel) { LitePlanSubscribedReference(viewModel) }
        BillingScreenView(
            onNavigate = { route -> controller.navigate(route) },
            onLitePlanSubscribed = onLitePlanSubscribed
        )
    }
}
