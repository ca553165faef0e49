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
 * Maps each menu item to a navigation call; onAction is passed to the menu view unchanged as its
 * way back to the forecast screen.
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
        // menu. MembershipBrowserScreen and SugotokuWebViewScreen carry their url inside the route,
        // so it reaches the target through its arguments. The menu holds no token, so the browser
        // loads the page without one.
        MenuListScreenView(
            onNavigateToForecastScreen = onAction,
            onNavigateToMembershipScreen = { controller.navigate(ScreenParameter.MembershipInformationScreen) },
            onNavigateToMembershipBrowserScreen = { url, _ ->
                controller.navigate(ScreenParameter.MembershipBrowserScreen(url, null))
            },
            onNavigateToBillingScreen = { controller.navigate(ScreenParameter.BillingScreen) },
            onNavigateToNoticeScreen = { controller.navigate(ScreenParameter.NoticeScreen) },
            onNavigateToEarthquakeScreen = { controller.navigate(ScreenParameter.EarthquakeScreen) },
            onNavigateToChartParentScreen = { controller.navigate(ScreenParameter.ChartParentScreen) },
            onNavigateToForecastPointRegistrationScreen = {
                controller.navigate(ScreenParameter.ForecastPointRegistrationScreen)
            },
            onNavigateToNotificationSettingsScreen = {
                controller.navigate(ScreenParameter.NotificationSettingsScreen)
            },
            onNavigateToIndexesSettingsScreen = { controller.navigate(ScreenParameter.IndexesSettingsScreen) },
            onNavigateToDisplaySettingScreen = { controller.navigate(ScreenParameter.DisplaySettingScreen) },
            onNavigateToHelpScreen = { controller.navigate(ScreenParameter.HelpScreen) },
            onNavigateToDebugMenuScreen = { controller.navigate(ScreenParameter.DebugMenuScreen) },
            onNavigateToSugotokuWebViewScreen = { url ->
                controller.navigate(ScreenParameter.SugotokuWebViewScreen(url))
            },
            onNavigateToRewardAdsDialog = {
                controller.navigate(ScreenParameter.RewardAdsDialog)
            }
        )
    }
}
