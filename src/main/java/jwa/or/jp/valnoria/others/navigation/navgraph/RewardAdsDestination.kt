package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import navigation.EventConfig
import jwa.or.jp.valnoria.others.contents.app.dialog.rewardads.RewardAdsDialogScreenView

/**
 * Takes no AnimatedContentScope and sets no title text, unlike the other destinations.
 */
internal class RewardAdsDestination(
    private val controller: NavHostController,
    val onBack: () -> Unit
) {
    @Composable
    fun composeContent(
        navEntry: NavBackStackEntry,
    ) {
        // Dismissing goes through navigateBack with onBack. Removing ads navigates to
        // HideAdsSampleScreen.
        RewardAdsDialogScreenView(
            onDismiss = { controller.navigateBack(onBack) },
            onRemoveAds = { controller.navigate(EventConfig.HideAdsSampleScreen) }
        )
    }
}
