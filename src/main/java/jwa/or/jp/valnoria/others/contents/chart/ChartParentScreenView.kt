/*
 * Shows a tabbed, swipeable screen whose tabs and pages both come from the view model's list of
 * page types, linked through one shared pager state. A tab click animates the pager to that index.
 * A snapshot flow reports each change of the current page to the view model as its page type. Each
 * page composable receives the same navigation callback. The view model still hears about resumes
 * and page changes while the term flow holds false, but nothing is drawn until it turns true.
 */
package jwa.or.jp.valnoria.others.contents.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.contents.base.BaseTab
import jwa.or.jp.valnoria.others.contents.base.getApplication
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * By default, the view model is built by a factory that is given the application taken from the
 * current context; callers may pass their own instance instead.
 */
@Composable
fun ChartParentScreen(
    viewModel: ChartParentViewModel = viewModel(
        factory = ChartParentViewModel.ChartParentViewModelFactory(LocalContext.current.getApplication())
    ),
    onNavigateTo: (ScreenParameter) -> Unit,
) {
    // Tab index i, pager page i and pageTypes[i] all refer to the same entry, because both the
    // tabs and the pages index this one list.
    val pageTypes = viewModel.pageTypes
    val scope = rememberCoroutineScope()
    // The page count is a lambda that is read again when needed, so it follows the size of
    // pageTypes; initialPage 0 makes the first type the one shown first.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { pageTypes.size })

    // Tell the view model whenever the visible page changes.
    LaunchedEffect(Unit) {
        // The Unit key starts this collector once, when the screen enters composition.
        // distinctUntilChanged skips repeats, so only real page changes reach selectPage, and the
        // starting page 0 is reported once.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collectLatest { viewModel.selectPage(pageTypes[it]) }
    }
    // onResume runs on every ON_RESUME event, including returns from other screens, not just the
    // first display.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.onResume() }

    // Collecting this state recomposes the screen when the flow changes, so the scaffold appears
    // as soon as it emits true.
    if (viewModel.termFlow.collectAsState().value) {
        Scaffold(
            modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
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
                                // The indicator sits under the tab for currentPage, which updates
                                // during a swipe, so it moves across as the drag passes the
                                // midpoint.
                                Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                            },
                            color = MaterialTheme.colorScheme.secondary
                        )
                    },
                    divider = {
                        HorizontalDivider(
                            thickness = 5.dp,
                            color = MaterialTheme.colorScheme.secondary
                        )
                    }
                ) {
                    pageTypes.forEachIndexed { index, type ->
                        BaseTab(
                            selected = (index == pagerState.currentPage),
                            icon = painterResource(type.iconResId),
                            title = stringResource(type.labelResId),
                            onClick = {
                                scope.launch {
                                    // animateScrollToPage suspends, so it runs in the remembered
                                    // scope; the resulting page change reaches selectPage through
                                    // the snapshot flow above, not from the click itself.
                                    pagerState.animateScrollToPage(index)
                                }
                            }
                        )
                    }
                }
            }
        ) {
            // Padding by the scaffold's content insets keeps the pager below the tab row.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                ) { page ->
                    when (pageTypes[page]) {
                        // Each page type maps to its own screen, and every one of them receives
                        // the same onNavigateTo callback.
                        ChartPageType.CHART -> ChartScreen(onNavigateToSugotokuWebViewScreen = onNavigateTo)
                        ChartPageType.SATELLITE -> SatelliteScreen(onNavigateToSugotokuWebViewScreen = onNavigateTo)
                        ChartPageType.PM25 -> PM25Screen(onNavigateToSugotokuWebViewScreen = onNavigateTo)
                    }
                }
            }
        }
    }
}
