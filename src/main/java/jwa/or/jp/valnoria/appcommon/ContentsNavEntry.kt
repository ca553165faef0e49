/*
 * Shows the heavy-rain radar screen for a back-stack entry, passing it the decoded route and the
 * activity's main view model. Its back callback pops the shared controller. Its
 * notification-settings callback opens the main graph with notification settings as the start
 * screen.
 */
package jwa.or.jp.valnoria.appcommon

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.contents.gouu.GouuRadarScreenView

/**
 * 豪雨コンテンツNavEntry
 */
internal class ContentsNavEntry(
    private val activity: MainActivity,
    private val controller: NavHostController
) {
    @Composable
    fun renderScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val screen = entry.toRoute<ScreenParameter.GouuRadarScreen>()

        // 豪雨画面
        GouuRadarScreenView(
            screenParams = screen,
            mainViewModel = activity.mainViewModel,
            onBack = { controller.popBack() },
            onNavigateToNotificationSettingsScreen = { controller.navigateToDetail(it) }
        )
    }

    /**
     * バックナビゲーションを実行
     */
    private fun NavHostController.popBack() {
        this.popBackStack()
    }

    /**
     * 通知設定画面を開始画面としてメイン画面へ遷移
     */
    private fun NavHostController.navigateToDetail(notificationScreen: ScreenParameter.NotificationSettingsScreen) {
        // Pushes the main graph above the radar entry without popping, so popping the main graph
        // returns to the radar screen.
        this.navigate(ScreenParameter.MainNavGraph(ScreenParameter.NotificationSettingsScreen))
    }
}
