/*
 * Renders a pull-to-refresh, scrolling list of reading entries from ReadingViewModel's uiState: a
 * top item, an optional ad slot, then each normal entry, separated by dividers. Events from the
 * model's event flow are shown as snackbars and then cleared. The loading flag drives both the
 * swipe gesture state and the indicator. Taps go through onItemClicked, which picks an in-app web
 * view on Sugotoku and a Chrome Custom Tab elsewhere.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package jwa.or.jp.valnoria.others.contents.reading

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.ads.AdSpace
import app.ads.AdLoadListener
import app.ads.AdRequestFactory
import jwa.or.jp.valnoria.appshared.platform.PlatformManager
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.earthquake.Divider
import jwa.or.jp.valnoria.others.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.others.model.data.DaysReadingViewData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.ads.HideAdsRepository
import jwa.or.jp.valnoria.others.util.url.UrlUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@Composable
fun ReadingScreen(
    navController: NavController,
    model: ReadingViewModel = viewModel(factory = ReadingViewModel.Factory(LocalContext.current.getApplication()))
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on Unit, so collection starts once when the screen enters composition; Nothing events
    // are filtered out, and the when lists them only to stay exhaustive.
    LaunchedEffect(Unit) {
        model.event.filter { it !is ReadingViewModel.Event.Nothing }
            .collectLatest {
                when (it) {
                    is ReadingViewModel.Event.Snackbar ->
                        snackbarHostState.showSnackbar(
                            message = it.message
                        )
                    is ReadingViewModel.Event.Nothing -> Unit
                }
                // showSnackbar suspends until dismissal, so clearEvents runs after it; if a newer
                // event arrives first, collectLatest cancels this block and clearEvents is skipped
                // for the older one.
                model.clearEvents()
            }
    }
    val context = LocalContext.current
    val application = context.getApplication()
    val state by model.uiState.collectAsState()
    val loading = state.loading
    // The indicator stays visible while state.loading is true, so it hides only once the model
    // reports loading has finished.
    val pullRefreshState = rememberPullRefreshState(refreshing = loading, onRefresh = model::onSwipeRefresh)
    Scaffold(
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // While data is null, for example before the first load, only the refresh indicator is
            // drawn.
            state.data?.let {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(state = rememberScrollState())
                ) {
                    ReadingTopItem(it.topViewData, onClick = { onItemClicked(context, it.topViewData, navController) })
                    Divider()
                    // The ad slot and its divider appear only when ads are not hidden and the
                    // platform is not Sugotoku.
                    if (!HideAdsRepository.isHideAdsState().value && !PlatformManager.isSugotoku) {
                        ReadingAdDfpFluidItem(
                            onAdViewCreated = { adView ->
                                onLoadAd(application, adView)
                            }
                        )
                        Divider()
                    }
                    it.normalViewDataList.forEach {
                        Column {
                            ReadingItem(it, onClick = { onItemClicked(context, it, navController) })
                            Divider()
                        }
                    }
                }
            }
            // Declared after the list so it draws above it.
            PullRefreshIndicator(
                refreshing = loading,
                state = pullRefreshState,
                contentColor = MaterialTheme.colorScheme.secondary,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
/**
 * The listener gets the builder itself along with the view and its ad unit id, and is set before
 * loadAd so it is in place for the load's callbacks.
 */
private fun onLoadAd(application: Application, adView: AdManagerAdView) {
    val adRequestBuilder = AdRequestFactory.createAdRequest(application, AdSpace.READING)
    val adRequest: AdManagerAdRequest = adRequestBuilder.build()
    // Keeps views inside the ad from taking focus.
    adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    adView.adListener = AdLoadListener(
        adView, adRequestBuilder, adView.adUnitId, AdSpace.READING
    )
    adView.loadAd(adRequest)
}
private fun onItemClicked(context: Context, condition: DaysReadingViewData, navController: NavController) {
    // On Sugotoku the URL has its domain replaced by the web_domain resource, goes through
    // replaceAmpToLite, and opens in the Sugotoku web view. Elsewhere an empty URL does nothing,
    // while a non-empty one logs a TOP_READING_CELL event and opens in a Custom Tab.
    if (PlatformManager.isSugotoku) {
        val url = condition.url
        val replacedUrl = with(context) {
            UrlUtils.replaceDomainInUrl(url, getString(R.string.web_domain))
        }
        val liteUrl = UrlUtils.replaceAmpToLite(replacedUrl)

        navController.navigate(
            ReadingFragmentDirections.actionAnywhereToSugotokuWebViewFragment(
                url = liteUrl
            )
        )
    } else {
        val url: String = condition.url
        if (url.isNotEmpty()) {
            FirebaseManager.getInstance()
                .sendSelectContentsEvent(SelectContentParams.TOP_READING_CELL)
            MyChromeCustomTab.getInstance().launch(context, url)
        }
    }
}
