package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.menu.MenuListScreenView

/**
 * Maps each menu item to a navigation call; onAction is passed to the menu view unchanged.
 */
internal class MenuDestination(
    private val onAction: () -> Unit,
    private val controller: NavHostController,
    private val state: MutableState<String>,
    ) {

    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Sets the shared title state from this destination's string resource.
        state.value = stringResource(id = AppResources.StringIds.menuTitle)

        // Every callback navigates with default options, so each tap pushes a new entry above the
        // menu. MembershipBrowserScreen and WebViewScreen carry their url, and title, inside the
        // route, so those values reach the target through its arguments.
        MenuListScreenView(
            onAction = onAction,
            onMembershipInformationClick = { controller.navigate(ScreenParameter.MembershipInformationScreen) },
            onMembershipBrowserClick = { url, title ->
                controller.navigate(ScreenParameter.MembershipBrowserScreen(url, title))
            },
            onBillingClick = { controller.navigate(ScreenParameter.BillingScreen) },
            onNoticeClick = { controller.navigate(ScreenParameter.NoticeScreen) },
            onEarthquakeClick = { controller.navigate(ScreenParameter.EarthquakeScreen) },
            onChartClick = { controller.navigate(ScreenParameter.ChartParentScreen) },
            onForecastPointRegistrationClick = {
                controller.navigate(ScreenParameter.ForecastPointRegistrationScreen)
            },
            onNotificationSettingsClick = {
                controller.navigate(ScreenParameter.NotificationSettingsScreen)
            },
            onIndexesSettingsClick = { controller.navigate(ScreenParameter.IndexesSettingsScreen) },
            onDisplaySettingClick = { controller.navigate(ScreenParameter.DisplaySettingScreen) },
            onHelpClick = { controller.navigate(ScreenParameter.HelpScreen) },
            onDebugMenuClick = { controller.navigate(ScreenParameter.DebugMenuScreen) },
            onWebPageClick = { url ->
                controller.navigate(ScreenParameter.WebViewScreen(url))
            },
            onRewardAdsClick = {
                controller.navigate(ScreenParameter.RewardAdsDialog)
            }
        )
    }
}
