/*
 * Shows a paged, pull-to-refresh list of reading entries from ReadingSupplViewModel, with
 * snackbars for view-model events. Tapping an entry either goes to the navigation callback or
 * opens a custom tab, depending on the platform. The composable collects uiState and draws the
 * first entry as a top cell, optionally followed by an ad slot, and every other entry as a regular
 * cell. More pages are requested in two ways: when the first visible row is the last entry, and
 * whenever the trailing progress row is composed.
 */
package jwa.or.jp.valnoria.others.contents.forecast.reading.ui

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
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppProgressBar
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.forecast.reading.viewmodel.ReadingSupplViewModel
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import app.ads.AdLoadListener
import app.ads.AdRequestFactory
import app.ads.AdSpace
import url.UrlParamParser
import auth.platform.PlatformHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

/**
 * The default viewModel is built through ReadingSupplViewModel.Factory with the Application taken
 * from the current Context, so it is scoped to the surrounding ViewModelStoreOwner.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReadingSuppl(onNavigateToSugotokuWebViewScreen: (String) -> Unit,
                 viewModel: ReadingSupplViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
                     factory = ReadingSupplViewModel.Factory(LocalContext.current.getApplication())
                 )) {
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = remember { LazyListState() }

    // Each non-Idle event, Snackbar or not, is passed to resetEvent. Because of collectLatest, a
    // newer event cancels a still-pending showSnackbar along with the older event's resetEvent
    // call.
    LaunchedEffect(Unit) {
        viewModel.events.filter { it !is ReadingSupplViewModel.UiEvent.Idle }
                .collectLatest {
                    if (it is ReadingSupplViewModel.UiEvent.Snackbar) snackbarHostState.showSnackbar(it.message)
                    viewModel.resetEvent()
                }
    }

    // Load the next page once the first visible entry is the last one
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the index changes, so relayouts at the same position do not
        // call load again. With 20 entries, load fires once index 19 becomes the first visible
        // row. The list size is read from uiState.value at that moment, not from the collected
        // state below.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index }
                .filterNotNull()
                .collectLatest { index ->
                    viewModel.uiState.value.data?.entryDataList?.let {
                        if (index == it.size - 1) viewModel.load()
                    }
                }
    }

    val uiState = viewModel.uiState.collectAsState()
    // loading drives the refresh indicator and also hides the trailing progress row.
    val isRefreshing = uiState.value.loading
    // A pull gesture calls reset rather than load.
    val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = viewModel::reset)

    val context = LocalContext.current
    val application = context.getApplication()
    Scaffold(modifier = Modifier
            .consumeWindowInsets(WindowInsets.systemBars),
            snackbarHost = { SnackbarHost(snackbarHostState) }) {
        Box(modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .pullRefresh(pullRefreshState),
                contentAlignment = Alignment.TopStart) {
            // Until data and entryDataList are both non-null, no list is drawn; only the refresh
            // indicator can appear.
            uiState.value.data?.entryDataList?.let { list ->
                LazyColumn(modifier = Modifier.fillMaxSize(),
                        state = listState) {
                    itemsIndexed(list) { index, item ->
                        when (index) {
                            0 -> {
                                // 一番上のアイテム
                                val openAction = remember(context, item, onNavigateToSugotokuWebViewScreen) {
                                    { openEntry(context, item, onNavigateToSugotokuWebViewScreen) }
                                }

                                ForecastReadingTopItem(item, openAction)

                                HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)

                                // The ad slot appears only under the first entry, and only when
                                // uiState allows ads and the platform is not Sugotoku.
                                if (!uiState.value.isHideAds && !PlatformHolder.isSugotoku()) {
                                    // Keyed only on application, so the same load callback is
                                    // passed to the ad item for the whole composition.
                                    val onAdLoaded = remember(application) {
                                        { adView: AdManagerAdView -> loadAdView(application, adView) }
                                    }

                                    ForecastReadingAdDfpFluidItem(onAdLoaded)

                                    HorizontalDivider(
                                            color = MaterialTheme.colorScheme.surfaceVariant
                                    )
                                }
                            }

                            else -> {
                                val openAction = remember(context, item, onNavigateToSugotokuWebViewScreen) {
                                    { openEntry(context, item, onNavigateToSugotokuWebViewScreen) }
                                }

                                ForecastReadingItem(item, openAction)

                                // Rows after the first get a divider inset by 144.dp; the top
                                // row's dividers span the full width.
                                HorizontalDivider(
                                        modifier = Modifier.padding(start = 144.dp),
                                        color = MaterialTheme.colorScheme.surfaceVariant)
                            }
                        }
                    }
                    // load is called directly during composition of this row, so it runs every
                    // time the row is composed. Once loading becomes true, the row drops out on
                    // the next recomposition. With pageNum 5 the row still appears; with 6 it no
                    // longer does.
                    if (uiState.value.pageNum <= 5 && !uiState.value.loading) {
                        item {
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                AppProgressBar()
                                viewModel.load()
                            }
                        }
                    }
                }
            }

            // Declared after the list inside the Box, so the indicator is drawn on top of it.
            PullRefreshIndicator(modifier = Modifier.align(Alignment.TopCenter),
                    refreshing = isRefreshing, state = pullRefreshState,
                    contentColor = MaterialTheme.colorScheme.secondary)
        }
    }
}

/**
 * On Sugotoku the permalink, with the platform URL parameter attached, goes to onNavigate without
 * an emptiness check or analytics event. Elsewhere a non-empty permalink logs a select-content
 * event and then opens in a custom tab.
 */
private fun openEntry(context: Context, item: ReadingEntryDataV2, onNavigate: (String) -> Unit) {
    if (PlatformHolder.isSugotoku()) {
        onNavigate(
                UrlParamParser.toUrl(
                        UrlParamParser.withParam(
                                item.permalink,
                                context.getString(AppResources.StringIds.sugotoku_url_param)
                        )
                )
        )
    } else {
        val permalink = item.permalink
        // An empty permalink does nothing, and no analytics event is sent for it.
        if (permalink.isNotEmpty()) {
            FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_READING_CELL)
            CustomTabLauncher.getInstance().openInCustomTab(context, permalink)
        }
    }
}

/**
 * Builds a READING ad request from the application and starts loading it into the view supplied by
 * the ad item.
 */
private fun loadAdView(application: Application, adView: AdManagerAdView) {
    val adSpace = AdSpace.READING
    val builder = AdRequestFactory.createAdRequest(application, adSpace)
    val adRequest = builder.build()
    // FOCUS_BLOCK_DESCENDANTS stops views inside the ad from taking focus.
    adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    val adUnitId = adView.adUnitId
    // The listener is attached before loadAd, so callbacks for this request reach it. It receives
    // the same builder, unit id and space that produced the request.
    adView.adListener = AdLoadListener(adView, builder, adUnitId, adSpace)
    adView.loadAd(adRequest)
}
