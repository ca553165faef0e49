/*
 * Shows earthquake information in Compose as a pull-to-refresh column: a top card, an optional
 * banner ad, then one card per recent entry, all drawn from EarthquakeViewModel's uiState.
 * One-shot events from eventsFlow become snackbars, and dismissSnackbar is called after each one
 * is shown. Data loads on every resume and reloads through the pull gesture. Taps on cards go
 * through openEntry, which picks a navigation route or a custom tab by platform, and bindAdView
 * sets up and loads the banner.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package jwa.or.jp.valnoria.others.contents.earthquake

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.ads.AdLoadListener
import app.ads.AdRequestFactory
import app.ads.AdSpace
import app.navigation.ScreenParameter
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.data.apidata.EarthquakeData
import url.UrlParamParser
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@Composable
internal fun EarthquakeScreen(
    viewModel: EarthquakeViewModel = viewModel(
        factory = EarthquakeViewModel.ViewModelFactory(getApplication(LocalContext.current)),
    ),
    onNavigateToSugotokuWebViewScreen: (ScreenParameter.SugotokuWebViewScreen) -> Unit,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so one collector lives as long as this composable stays in composition.
    // showSnackbar suspends until the snackbar goes away, so collectLatest cancels a snackbar
    // still on screen when a newer event arrives.
    LaunchedEffect(Unit) {
        // Dismissed events are filtered out here, so the empty Dismissed branch below is never
        // entered.
        viewModel.eventsFlow
            .filter { it !is EarthquakeViewModel.UiEvent.Dismissed }
            .collectLatest { event ->
                when (event) {
                    is EarthquakeViewModel.UiEvent.Snackbar -> {
                        snackbarHostState.showSnackbar(event.message)
                    }

                    is EarthquakeViewModel.UiEvent.Dismissed -> {
                    }
                }
                // Runs only after showSnackbar returns. It is skipped if collectLatest cancels
                // this block for a newer event.
                viewModel.dismissSnackbar()
            }
    }

    // Fires on every ON_RESUME, including the first, so coming back from a custom tab or web view
    // reloads the data.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.load()
    }

    val uiState = viewModel.uiState.collectAsState()
    val isLoading = uiState.value.loading

    // The refreshing flag comes from uiState.loading, so the indicator follows loading started by
    // load as well as by refresh.
    val pullRefreshState = rememberPullRefreshState(isLoading, viewModel::refresh)

    Scaffold(
        modifier = Modifier.fillMaxSize().consumeWindowInsets(WindowInsets.systemBars),
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(innerPadding).pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart,
        ) {
            // While data is null, only the refresh indicator is drawn.
            uiState.value.data?.let { data ->
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier.verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 最新の地震情報
                    EarthquakeTopCard(data.topViewData) {
                        openEntry(context, onNavigateToSugotokuWebViewScreen, data.topViewData.earthquakeEntry)
                    }
                    HorizontalDivider()
                    // DFPバナー
                    if (!uiState.value.isHideAds && !PlatformHolder.isSugotoku()) {
                        EarthquakeAdDfpItem { bindAdView(context, it) }
                        HorizontalDivider()
                    }
                    // 最近の地震情報
                    data.normalViewDataList.forEach { normalViewData ->
                        Column {
                            EarthquakeItemCard(normalViewData) {
                                openEntry(context, onNavigateToSugotokuWebViewScreen, normalViewData.earthquakeEntry)
                            }
                            HorizontalDivider()
                        }
                    }
                }
            }
            // Declared after the content, so it draws above the column inside the Box.
            PullRefreshIndicator(isLoading, pullRefreshState, modifier = Modifier.align(Alignment.TopCenter), contentColor = MaterialTheme.colorScheme.secondary)
        }
    }
}

private fun openEntry(context: Context, onNavigateToSugotokuWebViewScreen: (ScreenParameter.SugotokuWebViewScreen) -> Unit, entry: EarthquakeData.Entry) {
    // On the sugotoku platform, a string resource parameter is added to the permalink through
    // UrlParamParser.buildUrl, and the result goes to the navigation callback. Any other platform
    // opens the bare permalink in a custom tab.
    if (PlatformHolder.isSugotoku()) {
        onNavigateToSugotokuWebViewScreen(ScreenParameter.SugotokuWebViewScreen(UrlParamParser.buildUrl(entry.permalink, context.getString(AppResources.StringIds.sugotoku_url_param))))
    } else {
        CustomTabLauncher.getInstance().openInCustomTab(context, entry.permalink)
    }
}

private fun bindAdView(context: Context, view: AdManagerAdView) {
    val adSpace = AdSpace.EARTHQUAKE
    // The builder is kept, not only its build result, because AdLoadListener is given it below.
    val builder = AdRequestFactory.createAdRequest(context.applicationContext as Application, adSpace)
    val adRequest = builder.build()

    // Stops views inside the ad from taking focus.
    view.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    // Either the banner or the large banner size may be served into this view.
    view.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
    view.adListener = AdLoadListener(view, builder, view.adUnitId, adSpace)

    // The request is sent last, after sizes and the listener are set, so the listener receives
    // this request's callbacks.
    view.loadAd(adRequest)
}
