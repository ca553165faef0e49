/*
 * Shows the reward ads dialog screen, closing it through onBack or sending the user to the
 * hide-ads samples screen through the controller.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.contents.app.dialog.rewardads.RewardAdsDialogScreenView

internal class RewardAdsDestination(
    private val controller: NavHostController,
    val onBack: () -> Unit
) {
    /**
     * Takes only the back stack entry, unlike the other destinations here, and sets no title.
     */
    @Composable
    fun composeContent(
        navEntry: NavBackStackEntry,
    ) {
        // Dismissing goes through onBack (the graph's navigateBack). Removing ads navigates to
        // HideAdsSampleScreen.
        RewardAdsDialogScreenView(
            onDismiss = onBack,
            navigateToHideAdsSampleScreen = { controller.navigate(ScreenParameter.HideAdsSampleScreen) }
        )
    }
}
