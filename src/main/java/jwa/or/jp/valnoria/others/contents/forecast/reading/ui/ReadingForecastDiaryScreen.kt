/*
 * Shows the reading entries held by ReadingForecasterDiaryViewModel as a paged list, with
 * pull-to-refresh, snackbar messages and an optional ad cell under the first entry. Data flows
 * from viewModel.uiState into the LazyColumn, while one-shot viewModel.events become snackbars and
 * are then cleared through clearEvent. More pages are requested when the topmost visible row is
 * the last loaded entry, and also whenever the trailing progress footer is composed. Tapping an
 * entry goes through onEntryClick, which picks in-app navigation or a custom tab by platform, and
 * the ad cell is prepared by setUpAdView.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package jwa.or.jp.valnoria.others.contents.forecast.reading.ui

import app.ads.AdLoadListener
import app.ads.AdRequestFactory
import app.ads.AdSpace
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppProgressBar
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.forecast.reading.viewmodel.ReadingForecasterDiaryViewModel
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import auth.platform.PlatformHolder
import url.UrlParamParser

/**
 * ReadingForecastDiary画面を表示するComposable
 */
@Composable
fun ReadingForecastDiary(
    pageNum: Int,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
    viewModel: ReadingForecasterDiaryViewModel = viewModel(
        factory = ReadingForecasterDiaryViewModel.ReadingViewModelFactory(
            pageNum = pageNum,
            application = getApplication(LocalContext.current),
        )
    ),
) {
    // Remembered so the same host survives recomposition; the event collector writes to it and the
    // Scaffold displays it.
    val snackbarHostState = remember { SnackbarHostState() }
    // One state object is shared by the LazyColumn and the paging snapshotFlow, so both see the
    // same scroll position.
    val listState = remember { LazyListState() }

    // ── イベント購読 ──────────────────────────────────────────────
    LaunchedEffect(Unit) {
        // Idle is skipped and every other event is cleared after handling; with collectLatest, a
        // newer event cancels a snackbar still waiting, and the newer event's own clearEvent call
        // then runs.
        viewModel.events
            .filter { event -> event !is ReadingForecasterDiaryViewModel.UiEvent.Idle }
            .collectLatest { event ->
                if (event is ReadingForecasterDiaryViewModel.UiEvent.Snackbar) {
                    // showSnackbar suspends until the snackbar is dismissed, so clearEvent follows
                    // only after it closes.
                    snackbarHostState.showSnackbar(event.message)
                }
                viewModel.clearEvent()
            }
    }

    // ── ページング監視 ─────────────────────────────────────────────
    LaunchedEffect(listState) {
        // Emits the index of the first visible row on each layout change; null, as with no visible
        // rows, is dropped.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index }
            .filterNotNull()
            .collectLatest { firstVisibleIndex ->
                val itemsLastIndex = viewModel.uiState.value.data?.entryDataList?.size?.minus(1) ?: return@collectLatest
                if (firstVisibleIndex == itemsLastIndex) viewModel.load()
            }
    }

    // ── PullRefresh ────────────────────────────────────────────────
    val uiState by viewModel.uiState.collectAsState()
    // The indicator spins while uiState.loading is true, and a pull gesture calls
    // viewModel.refresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.loading,
        onRefresh = viewModel::refresh,
    )
    val context = LocalContext.current
    // Passed to setUpAdView and used as the remember key for the ad setup lambda.
    val application = getApplication(context)

    // Consuming system bar insets keeps nested content from applying them a second time.
    Scaffold(
        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart,
        ) {
            // No list is drawn until data is present, but the refresh indicator below is still
            // shown.
            uiState.data?.let { data ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                ) {
                    // With key set to null, rows are identified by position only.
                    itemsIndexed(
                        items = data.entryDataList,
                        key = null,
                    ) { index: Int, item: ReadingEntryDataV2 ->
                        if (index == 0) {
                            // The click lambda is rebuilt only when context, item or the
                            // navigation callback changes.
                            val entryClickHandler = remember(context, item, onNavigateToSugotokuWebViewScreen) {
                                { onEntryClick(context, item, onNavigateToSugotokuWebViewScreen) }
                            }
                            // The first entry uses the top layout followed by a full-width
                            // divider.
                            ForecastReadingTopItem(
                                viewData = item,
                                onClick = entryClickHandler,
                            )
                            HorizontalDivider(
                                color = MaterialTheme.colorScheme.surfaceVariant,
                            )
                            // The ad cell appears only when the state does not hide ads and the
                            // platform is not Sugotoku.
                            if (!uiState.isHideAds && !PlatformHolder.isSugotoku()) {
                                // Remembered per application so the same setup lambda is reused
                                // across recompositions.
                                val adViewSetUp = remember(application) { { view: AdManagerAdView -> setUpAdView(application, view) } }
                                ForecastReadingAdDfpFluidItem(onAdViewCreated = adViewSetUp)
                                HorizontalDivider(
                                    color = MaterialTheme.colorScheme.surfaceVariant,
                                )
                            }
                        } else {
                            val entryClickHandler = remember(context, item, onNavigateToSugotokuWebViewScreen) {
                                { onEntryClick(context, item, onNavigateToSugotokuWebViewScreen) }
                            }
                            // Later entries use the regular row layout.
                            ForecastReadingItem(
                                viewData = item,
                                onClick = entryClickHandler,
                            )
                            // The divider starts 144.dp in from the start edge.
                            HorizontalDivider(
                                modifier = Modifier.padding(start = 144.dp),
                                color = MaterialTheme.colorScheme.surfaceVariant,
                            )
                        }
                    }
                    // ページ追加ロード
                    if (uiState.pageNum <= 5 && !uiState.loading) {
                        // The footer exists only while pageNum is at most 5 and nothing is
                        // loading, so at pageNum 6 it is no longer added.
                        item {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center,
                            ) {
                                AppProgressBar()
                                // load is called from composition, so it runs each time this
                                // footer composes; once loading turns true the footer is removed.
                                viewModel.load()
                            }
                        }
                    }
                }
            }

            // Drawn after the list inside the Box, so it sits on top of the list at the top
            // center.
            PullRefreshIndicator(
                refreshing = uiState.loading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = MaterialTheme.colorScheme.secondary,
            )
        }
    }
}

/**
 * On Sugotoku, builds a URL from the permalink and hands it to the navigation callback; otherwise
 * logs an analytics event and opens the permalink in a custom tab.
 */
private fun onEntryClick(context: Context, entry: ReadingEntryDataV2, navigateToSugotokuWebViewScreen: (String) -> Unit) {
    if (PlatformHolder.isSugotoku()) {
        // Parameters combine the entry permalink with the R.string.ka resource string.
        val params = UrlParamParser.buildParams(entry.permalink, context.getString(R.string.ka))
        navigateToSugotokuWebViewScreen(UrlParamParser.buildUrl(params))
    } else {
        val permalink = entry.permalink
        // An empty permalink does nothing at all, so no analytics event is sent either.
        if (permalink.isNotEmpty()) {
            // The select-content event is sent before the tab opens.
            FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_READING_CELL)
            CustomTabLauncher.getInstance().openInCustomTab(context, permalink)
        }
    }
}

/**
 * Builds an ad request for the READING space, attaches a load listener and starts loading into the
 * given view.
 */
private fun setUpAdView(application: Application, view: AdManagerAdView) {
    val adSpace = AdSpace.READING
    val adRequestBuilder = AdRequestFactory.createAdRequest(application, adSpace)
    val adRequest = adRequestBuilder.build()
    // 広告内の子ビューにフォーカスが移らないようにする
    view.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    // The listener receives the request builder rather than the built request, along with the
    // view's ad unit id and the ad space.
    view.adListener = AdLoadListener(
        adView = view,
        originAdRequestBuilder = adRequestBuilder,
        adsFrameName = view.adUnitId,
        dfpPlacementLocation = adSpace,
    )
    // Loading starts only after the listener is attached, so the listener receives this load's
    // callbacks.
    view.loadAd(adRequest)
}
