package jwa.or.jp.valnoria.others.navigation.navgraph

import app.navigation.forecastNotificationNavType as ForecastNotificationNavType
import app.navigation.rainCloudNotificationNavType as RainCloudNotificationNavType
import app.navigation.ScreenParameter
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.app.topbar.AppTopBar
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData
import kotlin.reflect.typeOf

/**
 * Hosts the screens of this graph under a single top bar whose title each destination sets through
 * its text callback. Leaving the graph is done only through onBack, onBackToTopNavGraph and
 * onNavigateToEltavikNavGraph.
 */
@Composable
fun MainNavGraph(
    mainViewModel: MainViewModel,
    startDestination: ScreenParameter = ScreenParameter.MenuListScreen,
    onBack: () -> Unit,
    onBackToTopNavGraph: () -> Unit,
    onNavigateToEltavikNavGraph: () -> Unit,
) {
    // The back stack is remembered across recompositions and belongs only to this graph, so
    // popping it never reaches the outer navigation.
    val navController = rememberNavController()
    // Holds the top bar title. It stays empty until the current destination reports one, and the
    // last value written stays until another destination replaces it.
    var text by remember {
        mutableStateOf("")
    }
    // Pops this graph's back stack; leaves the graph once nothing is left to pop
    val navigateBack = {
        if (!navController.popBackStack()) onBack()
    }
    // The Scaffold keeps the top bar shared, so the title and back button persist while
    // destinations change underneath.
    Scaffold(
        topBar = {
            AppTopBar(
                text = text,
                showBackButton = true,
                onNavigationBack = navigateBack
            )
        },
    ) { paddingValues ->
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // startDestination must be one of the route types registered in this builder, or
            // NavHost has no start entry to show.
            composable<ScreenParameter.MenuListScreen> {
                MenuDestination(onBackToTopNavGraph, navController) { text = it }
            }
            composable<ScreenParameter.NoticeScreen> {
                InformationDestination { text = it }
            }
            composable<ScreenParameter.EarthquakeScreen> {
                MainNavGraphEarthquakeScreen(navController) { text = it }
            }

            composable<ScreenParameter.ChartParentScreen> {
                MainNavGraphChartScreen(navController) { text = it }
            }
            composable<ScreenParameter.ForecastReadingScreen> {
                MainNavGraphForecastScreen(navController) { text = it }
            }
            composable<ScreenParameter.ForecastPointSearchScreen> {
                MainNavGraphPointSearchScreen(
                    mainViewModel = mainViewModel,
                    onBackToTopNavGraph = onBackToTopNavGraph,
                    navController = navController,
                    navigateBack = navigateBack,
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.ForecastPointRegistrationScreen> {
                MainNavGraphSettingsScreen(
                    mainViewModel = mainViewModel,
                    navController = navController,
                    navigateBack = navigateBack,
                    updateText = { text = it }
                )
            }

            composable<ScreenParameter.ForecastPointPrefSelectionScreen> {
                MainNavGraphCitySearchScreen(navController) { text = it }
            }

            // The title and prefId are read from the typed route argument. Here onBack goes to the
            // top graph, not to the previous screen.
            composable<ScreenParameter.ForecastPointCitySelectionScreen> { backStackEntry ->
                CityPointRouteContent(
                    title = backStackEntry.toRoute<ScreenParameter.ForecastPointCitySelectionScreen>().title,
                    prefId = backStackEntry.toRoute<ScreenParameter.ForecastPointCitySelectionScreen>().prefId,
                    onBack = onBackToTopNavGraph,
                    navController = navController,
                    mainViewModel = mainViewModel,
                    update = { text = it }
                )
            }

            composable<ScreenParameter.FacilityTypeSelectionScreen> { backStackEntry ->
                FacilityTypeRouteContent(
                    title = backStackEntry.toRoute<ScreenParameter.FacilityTypeSelectionScreen>().title,
                    navController = navController,
                    updateText = { text = it }
                )
            }
            // The lambda parameter is named but unused, and the inner updateText lambda's own it
            // shadows it.
            composable<ScreenParameter.FacilitySelectionScreen> { it ->
                FacilityDetailRouteContent(
                    viewModel = mainViewModel,
                    onBack = onBackToTopNavGraph,
                    navController = navController,
                    navigateBack = navigateBack,
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.NotificationSettingsScreen> {
                NotificationRouteContent(
                    viewModel = mainViewModel,
                    navController = navController,
                    updateText = { text = it }
                )
            }
            // Routes with a custom data field need this type map. Without it, the navigation
            // library cannot turn the field into a route argument or read it back, and registering
            // the destination fails at runtime.
            dialog<ScreenParameter.TimingDialog>(
                typeMap = mapOf(
                    typeOf<ForecastNotificationScreenTransitionData>() to ForecastNotificationNavType
                )
            ) {
                // Decodes the route argument back into the transition data, using the same
                // ForecastNotificationNavType given in the type map above.
                val data =
                    it.toRoute<ScreenParameter.TimingDialog>()
                        .data
                // Dismissing calls onBack directly rather than navigateBack, so this graph's back
                // stack is not popped first and the graph itself is left.
                TimingDialogComposable(
                    screenTransitionData = data,
                    navController = navController,
                    onDismiss = onBack
                )
            }
            // Each route that carries ForecastNotificationScreenTransitionData declares its own
            // type map. A route added with such a field needs the same entry.
            composable<ScreenParameter.NotificationForecastPrefScreen>(
                typeMap = mapOf(
                    typeOf<ForecastNotificationScreenTransitionData>() to ForecastNotificationNavType
                )
            ) {
                val data =
                    it.toRoute<ScreenParameter.NotificationForecastPrefScreen>()
                        .screenTransitionData
                ForecastPrefComposable(
                    screenTransitionData = data,
                    navController = navController,
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.NotificationForecastCityScreen>(
                typeMap = mapOf(
                    typeOf<ForecastNotificationScreenTransitionData>() to ForecastNotificationNavType
                )
            ) {
                val data =
                    it.toRoute<ScreenParameter.NotificationForecastCityScreen>()
                        .screenTransitionData
                ForecastCityComposable(
                    screenTransitionData = data,
                    navController = navController,
                    updateText = { text = it }
                )
            }
            // Rain cloud routes carry a different data class, so they map to
            // RainCloudNotificationNavType instead.
            composable<ScreenParameter.NotificationRainCloudPrefScreen>(
                typeMap = mapOf(
                    typeOf<RainCloudNotificationScreenTransitionData>() to RainCloudNotificationNavType
                )
            ) {
                val data =
                    it.toRoute<ScreenParameter.NotificationRainCloudPrefScreen>()
                        .screenTransitionData
                RaincloudPrefComposable(
                    screenTransitionData = data,
                    navController = navController,
                    mainViewModel = mainViewModel,
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.NotificationRainCloudCityScreen>(
                typeMap = mapOf(
                    typeOf<RainCloudNotificationScreenTransitionData>() to RainCloudNotificationNavType
                )
            ) {
                val data =
                    it.toRoute<ScreenParameter.NotificationRainCloudCityScreen>()
                        .screenTransitionData
                RaincloudCityComposable(
                    screenTransitionData = data,
                    navController = navController,
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.NotificationTempDiffPrefScreen> {
                NotificationTempDiffDestination(
                    navController = navController,
                    updateText = { text = it }
                )
            }
            // Same shadowing as above: the title callback's it is the String, not the back stack
            // entry.
            composable<ScreenParameter.NotificationTempDiffCityScreen> { it ->
                NotificationSettingsResultDestination(
                    navController = navController,
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.IndexesSettingsScreen> {
                SettingsIndexDestination(
                    viewModel = mainViewModel,
                    navController = navController,
                    updateText = { text = it }
                )
            }

            composable<ScreenParameter.RegisteredIndexesListScreen> {
                TargetRegisterDestination(
                    navController = navController,
                    updateText = { text = it }
                )
            }

            composable<ScreenParameter.IndexesSelectionScreen> {
                TargetConfirmDestination(
                    navController = navController,
                    navigateBack = navigateBack,
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.DisplaySettingScreen> {
                SettingsListDestination(
                    navController = navController,
                    updateText = { text = it }
                )
            }
            // Dialog destinations are drawn over the previous entry, which stays on the back
            // stack. navigateBack therefore pops just the dialog.
            dialog<ScreenParameter.ThemeDialog> {
                ThemeDestination(
                    navController = navController,
                    navigateBack = navigateBack
                )
            }
            composable<ScreenParameter.HelpScreen> {
                HelpDestination(
                    navController = navController,
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.DebugMenuScreen> {
                DebugDestination(
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.SugotokuWebViewScreen> {
                SugotokuDestination(
                    navController = navController,
                    onBackNav = navigateBack,
                    updateText = { text = it }
                )
            }
            // This destination has three exits: back within the graph, a jump to the top graph, or
            // a jump to the Eltavik graph.
            composable<ScreenParameter.MembershipInformationScreen> {
                UrlSearchDestination(
                    navController = navController,
                    navigateToPremiumSetting = onBackToTopNavGraph,
                    navigateToEltavikGraph = onNavigateToEltavikNavGraph,
                    navigateBackFromInfoScreen = navigateBack,
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.MembershipBrowserScreen> {
                ArgsDestination(
                    navController = navController,
                    navigateBack = navigateBack,
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.BillingScreen> {
                LitePlanDestination(
                    navController = navController,
                    mainViewModel = mainViewModel,
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.HideAdsSampleScreen> {
                BillingDestination(
                    updateText = { text = it }
                )
            }
            composable<ScreenParameter.DailyWeatherCheckScreen> {
                DailyWhetherCheckDestination(
                    viewModel = mainViewModel,
                    navController = navController,
                    navigateBack = navigateBack,
                    onBackNav = onBackToTopNavGraph,
                    updateText = { text = it }
                )
            }
            // This dialog closes through navigateBack, so popping it returns to the screen
            // beneath. If nothing is left to pop, the graph is left instead.
            dialog<ScreenParameter.RewardAdsDialog> {
                RewardAdsDestination(
                    navController = navController,
                    onBackAction = navigateBack
                )
            }
        }
    }
}
