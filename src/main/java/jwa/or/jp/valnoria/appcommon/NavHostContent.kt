/*
 * Collects the start destination from MainViewModel and, once it is set, builds the graph from
 * typed ScreenParameter routes: terms, tutorial, the top graph, and entries for MainNavGraph,
 * GouuRadarScreen and MyEltavikNavGraph.
 */
package jwa.or.jp.valnoria.appcommon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation.ScreenParameter
import app.navigation.NavTypes.myLocationNavType
import app.navigation.screenParameterNavType
import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.navigation.navgraph.topNavGraph
import kotlin.reflect.typeOf

/**
 * MainActivityのルートNavHost
 *
 * 起動画面（利用規約、チュートリアル、天気予報トップ）はMainViewModelが決めるまで表示しない。
 */
@Composable
internal fun NavHostContent(activity: MainActivity, navController: NavHostController) {
    val startDestination by activity.mainViewModel.navigationState.collectAsState()
    // NavHost needs a non-null start, so a null state composes nothing, not even the
    // LaunchedEffect.
    val start = startDestination ?: return

    // Keyed on navController, so the coroutine runs once per controller rather than on each
    // recomposition, and it is cancelled when this leaves the composition.
    LaunchedEffect(navController) {
        NavGraphLaunchCoroutine(activity, navController, this).run()
    }
    NavHost(navController = navController, startDestination = start) {
        composable<ScreenParameter.TermOfUseScreen> {
            TermsOfUseNavEntry(activity, navController).renderScreen(this, it)
        }
        composable<ScreenParameter.TutorialScreen> {
            TutorialComposable(navController).composeTutorial(this, it)
        }
        // The top graph only raises callbacks; the route each one navigates to is chosen here.
        topNavGraph(
            navController = navController,
            mainViewModel = activity.mainViewModel,
            onNavigateToMainNavGraph = { navController.navigate(ScreenParameter.MainNavGraph(it)) },
            onNavigateToEltavikNavGraph = { navController.navigate(ScreenParameter.MyEltavikNavGraph) },
            onNavigateToTermOfUseScreen = { navController.navigate(ScreenParameter.TermOfUseScreen()) },
        )
        // A route whose argument is a class needs a NavType in typeMap, or Navigation cannot put
        // that argument into the route. screenParameterNavType does this for ScreenParameter, and
        // myLocationNavType below does it for MyLocation?.
        composable<ScreenParameter.MainNavGraph>(
            typeMap = mapOf(typeOf<ScreenParameter>() to screenParameterNavType),
        ) {
            BillingNavEntry(activity, navController).renderScreen(this, it)
        }
        composable<ScreenParameter.GouuRadarScreen>(
            typeMap = mapOf(typeOf<MyLocation?>() to myLocationNavType),
        ) {
            ContentsNavEntry(activity, navController).renderScreen(this, it)
        }
        composable<ScreenParameter.MyEltavikNavGraph> {
            BackStackComposable(navController).composeRoute(this, it)
        }
    }
}
