/*
 * Builds the nested graph of top-level screens, with the forecast screen as the hub from which the
 * other destinations here are reached. Routes that carry a PointData are decoded through
 * pointDataNavType. LiveNearScreen hands its selection back by writing into the savedStateHandle
 * of the entry below it, which TenkijpLivedScreen passes to its view. Back actions pop the shared
 * navController, and RewardAdsDialog is shown as a dialog over the screen that opened it.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import android.content.Intent
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import androidx.navigation.toRoute
import app.navigation.NavTypes.pointDataNavType
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.app.dialog.rewardads.RewardAdsDialogScreenView
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.forecast.ForecastScreenView
import jwa.or.jp.valnoria.others.contents.live.LiveRadarScreenView
import jwa.or.jp.valnoria.others.contents.live.LiveNearScreenView
import jwa.or.jp.valnoria.others.contents.live.TenkijpLivedScreenView
import jwa.or.jp.valnoria.others.contents.warn.WarnScreen
import jwa.or.jp.valnoria.others.model.data.PointData
import kotlin.reflect.typeOf

/**
 * Registers the top-level screens under ScreenParameter.TopNavGraph. Screens that belong to this
 * graph are opened with navController directly. Everything else is handed to
 * onNavigateToMainNavGraph or onNavigateToEltavikNavGraph so the caller decides where it is hosted.
 */
fun NavGraphBuilder.topNavGraph(
    navController: NavController,
    startDestination: ScreenParameter = ScreenParameter.ForecastScreen,
    mainViewModel: MainViewModel,
    onNavigateToMainNavGraph: (ScreenParameter) -> Unit,
    onNavigateToEltavikNavGraph: () -> Unit,
    onNavigateToTermOfUseScreen: () -> Unit,
) {
    // The start destination is looked up among the destinations declared inside this block, so the
    // caller's value has to be one of the routes registered below.
    navigation<ScreenParameter.TopNavGraph>(startDestination = startDestination) {
        // The four transitions are null, so this destination takes whatever transitions the
        // enclosing NavHost defines rather than its own; the later destinations do the same.
        composable<ScreenParameter.ForecastScreen>(
            deepLinks = listOf(
                navDeepLink {
                    // An incoming intent opens this screen only if it carries ACTION_VIEW and
                    // exactly this URI; the pattern has no placeholders, so no route arguments
                    // come from the link.
                    uriPattern = "tenkijp://app/forecast"
                    action = Intent.ACTION_VIEW
                },
            ),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
        ) {
            // Only the warn screen, the lived screen and the reward ads dialog are pushed onto
            // this navController; the Eltavik and terms actions go to their own callbacks and
            // every other action is turned into a ScreenParameter and passed to
            // onNavigateToMainNavGraph.
            ForecastScreenView(
                onNavigateToWarnScreen = { pointData -> // 警報・注意報画面（アラート情報画面）に遷移
                    navController.navigate(route = ScreenParameter.WarnScreen(pointData = pointData))
                },
                onNavigateToLivedWeatherChart = { pointData -> // バイタルデータ画面に遷移
                    navController.navigate(route = ScreenParameter.TenkijpLivedScreen(pointData = pointData))
                },
                onNavigateToForecastReadingScreen = { // 気象解説文を閲覧する画面に遷移
                        articleType,
                        areaId,
                        label,
                    ->
                    val route = ScreenParameter.ForecastReadingScreen(
                        articleType = articleType,
                        areaId = areaId,
                        label = label,
                    )
                    onNavigateToMainNavGraph(route)
                },
                onNavigateToSugotokuWebView = { url -> // 「すごとく天気」WebView　画面に遷移
                    val route = ScreenParameter.SugotokuWebViewScreen(url = url)
                    onNavigateToMainNavGraph(route)
                },
                onNavigateToRegisteredIndexListScreen = { // インデックス表示のカスタマイズ画面に遷移
                        wasLivedMode,
                        wasEnableSynchronizeForecastPoints,
                        newWasForecastPointId,
                        usageName,
                        newWasShowedPointTypeName,
                    ->
                    // The callback carries no managed id; -1 is the id the list takes when it is not
                    // tied to one point.
                    val route = ScreenParameter.RegisteredIndexesListScreen(
                        isBatch = wasEnableSynchronizeForecastPoints.toBoolean(),
                        managedId = -1,
                        forecastPointId = newWasForecastPointId,
                        forecastTabType = wasLivedMode ?: ForecastPointType.CURRENT_LOCATION,
                        target = usageName,
                    )
                    onNavigateToMainNavGraph(route)
                },
                onNavigateToSettingScreen = { onNavigateToMainNavGraph(ScreenParameter.DisplaySettingScreen) }, // アプリ設定 画面
                onNavigateToSharedBrowserScreen = { url, title -> // 内部WebView画面に遷移
                    val route = ScreenParameter.MembershipBrowserScreen(url = url, token = null)
                    onNavigateToMainNavGraph(route)
                },
                onNavigateToRegisteredUserDailyWeatherCheckScreen = // デイリー天気チェック画面
                    { onNavigateToMainNavGraph(ScreenParameter.DailyWeatherCheckScreen) },
                onNavigateToEltavik = { onNavigateToEltavikNavGraph() },
                onLaunchPushNotificationRegisterScreen = // プッシュ通知の詳細設定画面
                    { onNavigateToMainNavGraph(ScreenParameter.NotificationSettingsScreen) },
                onLaunchPurchaseManagerScreen = // アプリ内会員画面を開く
                    { onNavigateToMainNavGraph(ScreenParameter.BillingScreen) },
                onLaunchMembershipOfferScreen = { // 広告を非表示にするためのダイアログを表示
                    navController.navigate(route = ScreenParameter.RewardAdsDialog)
                },
                onLaunchTerms = onNavigateToTermOfUseScreen,
                mainViewModel = mainViewModel,
                onNavigate = { onNavigateToMainNavGraph(it) }
            )
        }

        // Type-safe routes need a NavType for every property of a custom class, so without this
        // entry toRoute could not rebuild the PointData held by TenkijpLivedScreen.
        composable<ScreenParameter.TenkijpLivedScreen>(
            typeMap = mapOf(typeOf<PointData>() to pointDataNavType),
            deepLinks = listOf(),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
        ) { backStackEntry ->
            val data = backStackEntry.toRoute<ScreenParameter.TenkijpLivedScreen>()
            // This is the handle that LiveNearScreen writes to through previousBackStackEntry, so
            // after popping back the lived view can read the chosen point under
            // "key_live_near_point_selected_result".
            val savedStateHandle = backStackEntry.savedStateHandle
            // The near-screen route is built here from the amedasCode alone, while the radar
            // callback already receives a complete route object and navigates to it unchanged.
            TenkijpLivedScreenView(
                savedStateHandle = savedStateHandle,
                data = data,
                onNavigateBack = { navController.popBackStack() },
                onNavigateLiveNearScreen = { amedasCode ->
                    val route = ScreenParameter.LiveNearScreen(amedasCode = amedasCode)
                    navController.navigate(route)
                },
                onNavigateLiveRadarScreen = { screenRoute -> navController.navigate(screenRoute) },
            )
        }

        // Registered without a typeMap, so every property of the LiveNearScreen route is decoded
        // with the default navigation types.
        composable<ScreenParameter.LiveNearScreen>(
            deepLinks = listOf(),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
        ) { backStackEntry ->
            val data = backStackEntry.toRoute<ScreenParameter.LiveNearScreen>()
            // onResultItemSelected only stores the result and does not pop; the key string must
            // match the one read on the lived screen, and if there is no previous entry the safe
            // calls drop the result silently.
            LiveNearScreenView(
                data = data,
                onNavigateBack = {
                    navController.popBackStack()
                },
                onResultItemSelected = {
                    // 選択された地点を前の画面に返す
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("key_live_near_point_selected_result", it)
                }
            )
        }

        // The stray blank line before the closing parenthesis does not change the arguments; the
        // radar route is read back with toRoute and passed positionally as the view's first
        // argument.
        composable<ScreenParameter.LiveRadarScreen>(
            deepLinks = listOf(),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,

            ) { backStackEntry ->
            val data = backStackEntry.toRoute<ScreenParameter.LiveRadarScreen>()
            // Unlike the forecast screen, the WebView route is navigated directly on this
            // navController here, so the destination must be found in the graph this controller
            // holds or navigate throws.
            LiveRadarScreenView(
                data,
                onNavigateBack = { navController.popBackStack() },
                onNavigateToSugotokuWebView = { url ->
                    val route = ScreenParameter.SugotokuWebViewScreen(url = url)
                    navController.navigate(route)
                }
            )
        }

        // Uses the same pointDataNavType mapping as the lived screen, so a PointData written by
        // the forecast screen's warn callback is decoded back into WarnScreen.pointData.
        composable<ScreenParameter.WarnScreen>(
            typeMap = mapOf(typeOf<PointData>() to pointDataNavType),
            deepLinks = listOf(),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
        ) { backStackEntry ->
            val data = backStackEntry.toRoute<ScreenParameter.WarnScreen>()
            // The back action pops only this entry, returning to whichever screen pushed the warn
            // route.
            WarnScreen(data = data, onNavigateBack = { navController.popBackStack() })
        }

        // As a dialog destination it is drawn over the previous entry, which stays composed
        // beneath it; the default DialogProperties allow dismissal by back press or an outside
        // tap, and either one pops the entry.
        dialog<ScreenParameter.RewardAdsDialog>(
            typeMap = emptyMap(),
            deepLinks = listOf(),
            dialogProperties = DialogProperties(),
        ) {
            // onDismiss pops the dialog's own entry, while the hide-ads sample screen is delegated
            // to onNavigateToMainNavGraph without popping here first.
            RewardAdsDialogScreenView(
                onDismiss = { navController.popBackStack() },
                navigateToHideAdsSampleScreen = {
                    onNavigateToMainNavGraph(ScreenParameter.HideAdsSampleScreen)
                },
            )
        }
    }
}
