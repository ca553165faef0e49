/*
 * Hosts a two-screen navigation graph inside a Scaffold whose top bar back button is driven by the
 * graph's own NavController. The start screen can push the shelter map screen. Both screens get
 * NavigationDataViewModel from the graph's back stack entry, so data one screen stores is visible
 * to the other while the graph stays on the stack. The back button pops inside the graph first and
 * calls onBack only when nothing is left to pop.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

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
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.app.topbar.AppTopBar
import jwa.or.jp.valnoria.others.contents.tenkijpid.ui.MyEltavikScreenView
import jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.EltavikShelterMapScreen
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.NavigationDataViewModel

/**
 * マイ防災画面と避難所検索画面を持つ NavHost
 */
@Composable
fun EltavikNavGraph(
    startDestination: ScreenParameter = ScreenParameter.MyEltavikScreen,
    onBack: () -> Unit,
    onBackToForecastScreen: () -> Unit,
    onNavigateToMembershipBrowserScreen: (String, String) -> Unit,
) {
    // NavHost and the top bar back handler must use this same remembered controller, or the
    // previousBackStackEntry check would look at a different stack.
    val navController = rememberNavController()
    // Starts empty and is written by whichever destination composes, so the bar shows no title
    // until the first destination runs.
    var topBarTitle by remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            AppTopBar(
                title = topBarTitle,
                showBackButton = true,
                onBackClick = {
                    if (navController.previousBackStackEntry != null) {
                        // 避難所検索画面 → マイ防災画面 と段階的に戻る
                        navController.popBackStack()
                    } else {
                        // Reached when the graph's start destination is current with nothing
                        // pushed on it, so the press leaves the whole graph.
                        onBack()
                    }
                },
            )
        },
    ) { paddingValues ->
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            route = ScreenParameter.MyEltavikNavGraph::class,
        ) {
            composable<ScreenParameter.MyEltavikScreen> { entry ->
                topBarTitle = stringResource(R.string.eltavik_top_bar_title)
                // 両画面ともグラフ (MyEltavikNavGraph) の BackStackEntry をオーナーにして同一の ViewModel を共有する
                val parentEntry = remember(entry) {
                    // Keyed on entry, so the lookup runs once per destination entry;
                    // getBackStackEntry throws if the graph route is missing, but it is on the
                    // stack while this destination shows.
                    navController.getBackStackEntry<ScreenParameter.MyEltavikNavGraph>()
                }
                val navigationDataViewModel: NavigationDataViewModel =
                    viewModel(viewModelStoreOwner = parentEntry)
                MyEltavikScreenView(
                    sharedViewModel = navigationDataViewModel,
                    onBack = onBack,
                    onNavigateToForecastScreen = onBackToForecastScreen,
                    onNavigateToEltavikShelterMapScreen = {
                        navController.navigate(ScreenParameter.EltavikShelterMapScreen)
                    },
                    onNavigateToMembershipBrowserScreen = onNavigateToMembershipBrowserScreen,
                )
            }
            // Pushed on top of MyEltavikScreen, so the top bar pop returns there.
            composable<ScreenParameter.EltavikShelterMapScreen> { entry ->
                topBarTitle = stringResource(R.string.eltavik_top_bar_title)

                val parentEntry = remember(entry) {
                    navController.getBackStackEntry<ScreenParameter.MyEltavikNavGraph>()
                }
                val navigationDataViewModel: NavigationDataViewModel =
                    viewModel(viewModelStoreOwner = parentEntry)
                // Gets no navigation callbacks, so the top bar back button is its way out.
                EltavikShelterMapScreen(
                    navigationDataViewModel = navigationDataViewModel,
                )
            }
        }
    }
}
