/*
 * Builds the main navigation graph for a back-stack entry. It starts at the billing screen when
 * the entry came from the billing deep link, and otherwise at the start screen carried in the
 * route. The back, top-graph and other-graph callbacks all act on the shared NavHostController.
 */
package jwa.or.jp.valnoria.appcommon

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.navigation.navgraph.MainNavGraph

/**
 * メイン画面NavEntry（課金画面のディープリンクに対応）
 */
internal class BillingNavEntry(
    private val activity: MainActivity,
    private val controller: NavHostController
) {
    @Composable
    fun renderScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val mainGraph = entry.toRoute<ScreenParameter.MainNavGraph>()

        // 課金画面のディープリンクから開かれた場合は課金画面を開始画面にする
        val startDestination = if (entry.arguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
                ?.data?.toString() == "tenkijp://app/billing") {
            ScreenParameter.BillingScreen
        } else {
            mainGraph.startDestination
        }
        MainNavGraph(
            mainViewModel = activity.mainViewModel,
            startDestination = startDestination,
            onBack = { controller.popBack() },
            onBackToTopNavGraph = {
                controller.navigate(ScreenParameter.TopNavGraph) {
                    // Removing the existing top graph inclusively leaves one copy on the stack
                    // instead of adding a second.
                    popUpTo(ScreenParameter.TopNavGraph) { inclusive = true }
                }
            },
            onNavigateToEltavikNavGraph = { controller.navigate(ScreenParameter.MyEltavikNavGraph) },
        )
    }

    /**
     * バックナビゲーションを実行
     */
    private fun NavHostController.popBack() {
        this.popBackStack()
    }
}
