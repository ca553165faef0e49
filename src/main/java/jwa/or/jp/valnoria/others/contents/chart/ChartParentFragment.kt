/*
 * Hosts a tabbed Compose screen inside a Fragment, with one page per chart type supplied by
 * ChartViewModel. A single pager state drives the tab row's selection and indicator as well as the
 * visible page, and tab clicks animate the pager to the chosen page. The tab row and pager are
 * composed only once the view model's loaded flag is true. A separate effect watches the pager's
 * current page and, for each distinct page, sends a select-content event and a screen-view event
 * through FirebaseManager.
 */
package jwa.or.jp.valnoria.others.contents.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import jwa.or.jp.valnoria.others.contents.base.ForecastTabItem
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ChartParentFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is not attached, so the view must be built
        // during the normal view lifecycle.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // viewModel() returns the same instance across recompositions instead of
                    // creating a new one each time.
                    val viewModel: ChartViewModel = viewModel()
                    val coroutineScope = rememberCoroutineScope()
                    val types = viewModel.types
                    // The order of types defines the page order; the same index is used for tabs,
                    // pages and analytics.
                    val pagerState = rememberPagerState(pageCount = { types.size })

                    // Reports analytics each time the visible page changes
                    LaunchedEffect(Unit) {
                        // snapshotFlow emits the starting page as soon as collection begins, so
                        // page 0 is tracked on open. distinctUntilChanged then keeps a settle on
                        // the same page from re-sending events. For example, swiping 0 to 1 and
                        // back to 1 reports page 1 once. The effect sits outside the loaded check,
                        // so tracking starts even before the tabs appear.
                        snapshotFlow { pagerState.currentPage }
                            .distinctUntilChanged()
                            .collectLatest { page ->
                                trackChartTab(types[page])
                            }
                    }

                    val loaded by viewModel.loaded.collectAsState()
                    // Until loaded becomes true, nothing but the theme is drawn.
                    if (loaded) {
                        Scaffold(
                            topBar = {
                                TabRow(
                                    selectedTabIndex = pagerState.currentPage,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(MaterialTheme.colorScheme.primary),
                                    containerColor = MaterialTheme.colorScheme.primary,
                                    contentColor = MaterialTheme.colorScheme.onPrimary,
                                    indicator = { tabPositions ->
                                        TabRowDefaults.Indicator(
                                            modifier = with(TabRowDefaults) {
                                                // tabPositions holds one entry per tab, so
                                                // currentPage must stay within the range of types.
                                                Modifier.tabIndicatorOffset(
                                                    tabPositions[pagerState.currentPage]
                                                )
                                            },
                                            color = MaterialTheme.colorScheme.secondary
                                        )
                                    },
                                    divider = { Divider() },
                                ) {
                                    // Tabs are emitted in types order, which keeps each tab index
                                    // equal to its pager page index.
                                    types.forEachIndexed { index, type ->
                                        ForecastTabItem(
                                            selected = index == pagerState.currentPage,
                                            tabText = stringResource(id = type.titleRes),
                                            iconPainter = painterResource(id = type.iconRes),
                                            onClick = {
                                                coroutineScope.launch {
                                                    // animateScrollToPage suspends, so it runs in the
                                                    // composition's coroutine scope. The tab's selected
                                                    // state follows once the pager's currentPage
                                                    // changes, and that change also triggers the
                                                    // analytics effect.
                                                    pagerState.animateScrollToPage(index)
                                                }
                                            },
                                        )
                                    }
                                }
                            },
                            content = { padding ->
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(padding)
                                ) {
                                    // beyondBoundsPageCount = 1 also composes one page on each
                                    // side of the visible one, so neighbours are ready while
                                    // swiping.
                                    HorizontalPager(
                                        state = pagerState,
                                        modifier = Modifier.fillMaxSize(),
                                        beyondBoundsPageCount = 1
                                    ) { page ->
                                        val navController = findNavController()
                                        // The when is exhaustive over ChartType, so adding a type
                                        // needs a branch here and in trackChartTab.
                                        when (types[page]) {
                                            ChartType.CHART -> ChartScreen(navController)
                                            ChartType.SATELLITE -> SatelliteScreen(navController)
                                            ChartType.PM25 -> Pm25Screen(navController)
                                        }
                                    }
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends two events for each page change: a select-content event with the tab's constant, then
     * a screen-view event whose name is chosen per type.
     */
    private fun trackChartTab(type: ChartType) {
        val selectContentType = when (type) {
            ChartType.CHART -> SelectContentParams.TOP_CHART_CHART_BUTTON
            ChartType.SATELLITE -> SelectContentParams.TOP_CHART_SATELLITE_BUTTON
            ChartType.PM25 -> SelectContentParams.TOP_CHART_PM25_BUTTON
        }
        FirebaseManager.instance.sendSelectContentsEvent(selectContentType)

        val screenName = when (type) {
            ChartType.CHART -> "ChartFragment"
            ChartType.SATELLITE -> "SatelliteFragment"
            ChartType.PM25 -> "PM25Fragment"
        }
        FirebaseManager.instance.sendScreenViewEvent(screenName)
    }
}
