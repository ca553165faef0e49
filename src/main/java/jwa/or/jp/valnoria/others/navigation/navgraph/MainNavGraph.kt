/*
 * Builds a Compose navigation graph inside a Scaffold whose top bar shows a title held in one
 * remembered string state. Every composable destination gets that same MutableState so it can set
 * its own title; the three dialog destinations don't get it. Most destinations also get the shared
 * NavController to move to further routes. Routes are type-safe ScreenParameter classes, and the
 * five routes that carry notification transition data register custom NavTypes through typeMap.
 * The top bar and several screens go back through navigateBack, which pops this graph's stack
 * first and only then calls onBack.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import app.navigation.NavTypes.forecastNotificationNavType as ForecastNotificationNavType
import app.navigation.NavTypes.rainCloudNotificationNavType as RainCloudNotificationNavType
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
    // The controller is remembered across recompositions and is local to this graph, so
    // popBackStack in navigateBack only removes destinations registered below.
    val navController = rememberNavController()
    // Kept as a MutableState object, not only as a delegated var, because the object itself is
    // handed to each destination so that destination can write the title.
    val textState = remember {
        mutableStateOf("")
    }
    // Reading through this delegate inside the Scaffold subscribes the top bar to the state, so a
    // title written by any destination recomposes AppTopBar with the new text.
    var text by textState
    // Pops this graph's back stack; leaves the graph once nothing is left to pop
    val navigateBack = {
        if (!navController.popBackStack()) onBack()
    }
    // The padding the Scaffold reports for its top bar is applied to the NavHost, so destination
    // content starts below the bar instead of under it.
    Scaffold(
        topBar = {
            AppTopBar(
                title = text,
                showBackButton = true,
                onBackClick = navigateBack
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
            // The default start destination; it can leave straight to the top graph through
            // onBackToTopNavGraph, besides moving within this graph through navController.
            composable<ScreenParameter.MenuListScreen> {
                MenuDestination(onBackToTopNavGraph, navController, textState).Content(this, it)
            }
            // Gets only the title state, with no controller, so it has no way to navigate further
            // from here.
            composable<ScreenParameter.NoticeScreen> {
                InformationDestination(textState).composeContent(this, it)
            }
            composable<ScreenParameter.EarthquakeScreen> {
                MainNavGraphEarthquakeScreen(navController, textState).Content(this, it)
            }

            composable<ScreenParameter.ChartParentScreen> {
                MainNavGraphChartScreen(navController, textState).Content(this, it)
            }
            composable<ScreenParameter.ForecastReadingScreen> {
                MainNavGraphForecastScreen(navController, textState).Content(this, it)
            }
            // Point search gets two exits: clickAction leaves for the top graph, while pointAction
            // goes back one step with navigateBack.
            composable<ScreenParameter.ForecastPointSearchScreen> {
                MainNavGraphPointSearchScreen(
                    viewModel = mainViewModel,
                    clickAction = onBackToTopNavGraph,
                    controller = navController,
                    pointAction = navigateBack,
                    state = textState,
                ).Content(this, it)
            }
            // Registration gets navigateBack as pointAction, so finishing it returns to the
            // previous entry, or leaves the graph if none is left.
            composable<ScreenParameter.ForecastPointRegistrationScreen> {
                MainNavGraphSettingsScreen(
                    viewModel = mainViewModel,
                    controller = navController,
                    pointAction = navigateBack,
                    state = textState,
                ).Content(this, it)
            }

            composable<ScreenParameter.ForecastPointPrefSelectionScreen> {
                MainNavGraphCitySearchScreen(navController, textState).Content(this, it)
            }

            // City selection gets onBackToTopNavGraph as its onBack, so its back action skips the
            // rest of this graph's stack.
            composable<ScreenParameter.ForecastPointCitySelectionScreen> { backStackEntry ->
                CityPointRouteContent(
                    onBack = onBackToTopNavGraph,
                    controller = navController,
                    viewModel = mainViewModel,
                    state = textState,
                ).renderContent(this, backStackEntry)
            }

            composable<ScreenParameter.FacilityTypeSelectionScreen> { backStackEntry ->
                FacilityTypeRouteContent(
                    controller = navController,
                    state = textState,
                ).renderContent(this, backStackEntry)
            }
            // Facility selection has two exits: registering calls navigateBack, while onBack jumps
            // to the top graph.
            composable<ScreenParameter.FacilitySelectionScreen> { it ->
                FacilityDetailRouteContent(
                    viewModel = mainViewModel,
                    onBack = onBackToTopNavGraph,
                    controller = navController,
                    onRegister = navigateBack,
                    state = textState,
                ).renderContent(this, it)
            }
            composable<ScreenParameter.NotificationSettingsScreen> {
                NotificationRouteContent(
                    viewModel = mainViewModel,
                    controller = navController,
                    state = textState,
                ).renderContent(this, it)
            }
            // Opened as a dialog, so the screen beneath stays on the back stack. The typeMap lets
            // the ForecastNotificationScreenTransitionData argument be put into and read back from
            // the route.
            dialog<ScreenParameter.TimingDialog>(
                typeMap = mapOf(
                    typeOf<ForecastNotificationScreenTransitionData>() to ForecastNotificationNavType
                )
            ) {
                // Gets the outer onBack rather than navigateBack, so its back action calls onBack
                // without popping this graph's stack first.
                NotificationSettingsComposable(
                    controller = navController,
                    onBack = onBack,
                ).Content(it)
            }
            // Uses the same forecast typeMap as the timing dialog and the forecast city route, so
            // one transition data type can pass between these three destinations.
            composable<ScreenParameter.NotificationForecastPrefScreen>(
                typeMap = mapOf(
                    typeOf<ForecastNotificationScreenTransitionData>() to ForecastNotificationNavType
                )
            ) {
                CityScreenComposable(
                    controller = navController,
                    state = textState,
                ).Content(this, it)
            }
            composable<ScreenParameter.NotificationForecastCityScreen>(
                typeMap = mapOf(
                    typeOf<ForecastNotificationScreenTransitionData>() to ForecastNotificationNavType
                )
            ) {
                ForecastFrameComposable(
                    controller = navController,
                    state = textState,
                ).Content(this, it)
            }
            // The rain-cloud routes use RainCloudNotificationNavType for their own transition data
            // type instead of the forecast one.
            composable<ScreenParameter.NotificationRainCloudPrefScreen>(
                typeMap = mapOf(
                    typeOf<RainCloudNotificationScreenTransitionData>() to RainCloudNotificationNavType
                )
            ) {
                // Of the two rain-cloud destinations, only the prefecture one is given
                // mainViewModel.
                RaincloudPrefComposable(
                    controller = navController,
                    mainViewModel = mainViewModel,
                    state = textState,
                ).Content(this, it)
            }
            composable<ScreenParameter.NotificationRainCloudCityScreen>(
                typeMap = mapOf(
                    typeOf<RainCloudNotificationScreenTransitionData>() to RainCloudNotificationNavType
                )
            ) {
                RaincloudCityComposable(
                    controller = navController,
                    state = textState,
                ).Content(this, it)
            }
            // The temperature-difference routes declare no typeMap, so their ScreenParameter types
            // need no custom NavType.
            composable<ScreenParameter.NotificationTempDiffPrefScreen> {
                NotificationTempDiffDestination(
                    controller = navController,
                    state = textState,
                ).Content(this, it)
            }
            composable<ScreenParameter.NotificationTempDiffCityScreen> { it ->
                NotificationSettingsResultDestination(
                    controller = navController,
                    state = textState,
                ).Content(this, it)
            }
            composable<ScreenParameter.IndexesSettingsScreen> {
                SettingsIndexDestination(
                    mainViewModel = mainViewModel,
                    controller = navController,
                    state = textState,
                ).Content(this, it)
            }

            composable<ScreenParameter.RegisteredIndexesListScreen> {
                TargetRegisterDestination(
                    controller = navController,
                    state = textState,
                ).renderContent(this, it)
            }

            // Index selection gets navigateBack as action, so confirming returns to the previous
            // entry.
            composable<ScreenParameter.IndexesSelectionScreen> {
                TargetConfirmDestination(
                    controller = navController,
                    action = navigateBack,
                    state = textState,
                ).renderContent(this, it)
            }
            composable<ScreenParameter.DisplaySettingScreen> {
                SettingsListDestination(
                    controller = navController,
                    state = textState,
                ).renderContent(this, it)
            }
            // The theme dialog gets no title state, so the top bar keeps the title set by the
            // screen beneath it.
            dialog<ScreenParameter.ThemeDialog> {
                ThemeDestination(
                    controller = navController,
                    action = navigateBack,
                ).renderContent(it)
            }
            composable<ScreenParameter.HelpScreen> {
                HelpDestination(
                    controller = navController,
                    state = textState,
                ).renderContent(this, it)
            }
            // The debug destination gets no controller, so it can set the title but can't
            // navigate.
            composable<ScreenParameter.DebugMenuScreen> {
                DebugDestination(
                    state = textState,
                ).renderContent(this, it)
            }
            // Back from this destination goes through navigateBack, so it pops within this graph
            // first.
            composable<ScreenParameter.SugotokuWebViewScreen> {
                SugotokuDestination(
                    controller = navController,
                    action = navigateBack,
                    state = textState,
                ).renderContent(this, it)
            }
            // This destination has three exits: back within the graph, a jump to the top graph, or
            // a jump to the Eltavik graph.
            composable<ScreenParameter.MembershipInformationScreen> {
                // The helper receives the title state under the name text, not state.
                UrlSearchDestination(
                    controller = navController,
                    onRefresh = onBackToTopNavGraph,
                    onSupport = onNavigateToEltavikNavGraph,
                    onBack = navigateBack,
                    text = textState,
                ).composeContent(this, it)
            }
            // It can leave this graph for the Eltavik graph through onNavigateToEltavikNavGraph,
            // or go back one step through navigateBack.
            composable<ScreenParameter.MembershipBrowserScreen> {
                ArgsDestination(
                    controller = navController,
                    onBack = navigateBack,
                    text = textState,
                    onNavigateToEltavikNavGraph = onNavigateToEltavikNavGraph,
                ).composeContent(this, it)
            }
            // Gets mainViewModel and the controller, and receives the title as text.
            composable<ScreenParameter.BillingScreen> {
                LitePlanDestination(
                    controller = navController,
                    viewModel = mainViewModel,
                    text = textState,
                ).composeContent(this, it)
            }
            // Receives only the title state, so it can't navigate or reach mainViewModel.
            composable<ScreenParameter.HideAdsSampleScreen> {
                BillingDestination(
                    text = textState,
                ).composeContent(this, it)
            }
            // DailyWhetherCheckDestination has two exits: onBack pops within this graph, while
            // onDismiss leaves for the top graph.
            composable<ScreenParameter.DailyWeatherCheckScreen> {
                DailyWhetherCheckDestination(
                    viewModel = mainViewModel,
                    controller = navController,
                    onBack = navigateBack,
                    onDismiss = onBackToTopNavGraph,
                    text = textState,
                ).composeContent(this, it)
            }
            // The reward ads dialog receives navigateBack, so closing it pops this graph's stack,
            // or calls onBack if nothing is left to pop.
            dialog<ScreenParameter.RewardAdsDialog> {
                RewardAdsDestination(
                    controller = navController,
                    onBack = navigateBack,
                ).composeContent(it)
            }
        }
    }
}
