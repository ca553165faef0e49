/*
 * Shows a satellite chart image, four period tabs and a summary text, all read from
 * SatelliteViewModel flows. A single effect consumes one-shot chartState events: it either queues
 * image URLs into Coil's loader or shows a snackbar, then clears the event. Pull-to-refresh
 * mirrors loadingState and calls refresh. Each tab logs an analytics event before calling
 * selectTab. Tapping the image opens the chart page, either through the navigation callback or in
 * a custom tab, depending on the platform.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package jwa.or.jp.valnoria.others.contents.chart

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16
import jwa.or.jp.valnoria.others.contents.theme.withColor
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import auth.platform.PlatformHolder
import app.navigation.ScreenParameter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * By default the view model is built through its Factory with the application taken from the
 * current context. The caller supplies only the callback used to open the in-app web view screen.
 */
@Composable
fun SatelliteScreen(
    viewModel: SatelliteViewModel = viewModel(factory = SatelliteViewModel.Factory(LocalContext.current.getApplication())),
    onNavigateToSugotokuWebViewScreen: (ScreenParameter.SugotokuWebViewScreen) -> Unit
) {
    // The snackbar host state is remembered so it survives recomposition. The Scaffold's
    // SnackbarHost displays it, and the event collector below writes to it.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // showSnackbar suspends until the snackbar is dismissed. Launching it in this separate scope
    // lets clearChartState run at once instead of waiting for the dismissal.
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, the collector starts once when the screen enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        // Idle is filtered out so the state set after each event triggers no handling. With
        // collectLatest, a new non-Idle event cancels a block still running for the previous one.
        viewModel.chartState.filter { it !is SatelliteViewModel.ChartState.Idle }.collectLatest {
            when (it) {
                is SatelliteViewModel.ChartState.CacheImages -> {
                    // Each URL is enqueued without waiting for the result, so Coil can fetch the
                    // images ahead of display, for example before the user switches tabs.
                    it.images.forEach { url ->
                        val request = ImageRequest.Builder(context).data(url).build()
                        context.imageLoader.enqueue(request)
                    }
                }
                is SatelliteViewModel.ChartState.Snackbar -> {
                    // The launch is tied to the screen's composition, so a pending snackbar ends
                    // when the screen leaves.
                    coroutineScope.launch { snackbarHostState.showSnackbar(it.message) }
                }

                is SatelliteViewModel.ChartState.Idle -> {}
            }
            // The event is cleared after every branch. This marks it as handled, so the view model
            // can emit later events.
            viewModel.clearChartState()
        }
    }
    // The same refreshing value feeds both the pull-refresh state and the indicator, so the
    // spinner follows loadingState, not the gesture alone.
    val refreshing by viewModel.loadingState.collectAsState()
    val pullRefreshState =
        rememberPullRefreshState(refreshing = refreshing, onRefresh = { viewModel.refresh() })
    Scaffold(
        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.surface
    ) { paddings ->
        Box(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
                .pullRefresh(pullRefreshState), contentAlignment = Alignment.TopStart
        ) {
            // The column must scroll because pullRefresh reacts to nested scroll events. Content
            // that is not scrollable would not pass the pull gesture to it.
            Column(modifier = Modifier
                .verticalScroll(
                    rememberScrollState()
                ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                verticalMargin16()
                // The empty string is only the initial value shown until imageUrl first emits.
                val image = viewModel.imageUrl.collectAsState(initial = "")
                // The error and fallback painters come from ChartImagePainters. A tap on the image
                // runs navigate, which opens the full chart page.
                AsyncImage(
                    model = image.value,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .clickable { navigate(context, onNavigateToSugotokuWebViewScreen) },
                    error = ChartImagePainters.error(),
                    fallback = ChartImagePainters.fallback(),
                    contentScale = ContentScale.FillWidth
                )
                verticalMargin(height = 10.dp)
                // A button is drawn as selected when this state equals its ChartPeriod, so the
                // highlight moves only after selectTab updates the view model.
                val selectedPeriod = viewModel.selectedTabState.collectAsState()
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .background(MaterialTheme.colorScheme.surface)
                        .border(
                            width = 2.dp,
                            color = MaterialTheme.colorScheme.primary,
                            shape = RoundedCornerShape(2.dp)
                        )
                        .padding(2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The tabs run left to right from the oldest period, six hours ago, to the
                    // current one. Each onClick goes through a private handler, so analytics
                    // logging stays in one place.
                    SelectableButton(
                        text = "6時間前",
                        selected = selectedPeriod.value == SatelliteViewModel.ChartPeriod._6HOURS_AGO,
                        onClick = { onSixHoursClick(viewModel) })
                    SelectableButton(
                        text = "3時間前",
                        selected = selectedPeriod.value == SatelliteViewModel.ChartPeriod._3HOURS_AGO,
                        onClick = { onThreeHoursClick(viewModel) })
                    SelectableButton(
                        text = "1時間前",
                        selected = selectedPeriod.value == SatelliteViewModel.ChartPeriod._1HOUR_AGO,
                        onClick = { onOneHourClick(viewModel) })
                    SelectableButton(
                        text = "現在",
                        selected = selectedPeriod.value == SatelliteViewModel.ChartPeriod.RECENT_ENTRY,
                        onClick = { onRecentEntryClick(viewModel) })
                }
                val chartData = viewModel.chartDataState.collectAsState()
                // If either the chart data or its generalCondition is null, the summary falls back
                // to empty text instead of failing.
                val text = chartData.value?.generalCondition?.summary ?: ""
                Text(
                    text,
                    style = MaterialTheme.typography.bodyMedium.withColor(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                )
            }
            // Declared after the Column inside the Box, the indicator is drawn on top of the
            // content, centred at the top edge.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                contentColor = MaterialTheme.colorScheme.secondary,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Each tab handler first sends its own analytics event, then changes the selected period. The
 * other three handlers follow the same pattern.
 */
private fun onRecentEntryClick(viewModel: SatelliteViewModel) {
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_CHART_SATELLITE_CURRENT_BUTTON)
    viewModel.selectTab(SatelliteViewModel.ChartPeriod.RECENT_ENTRY)
}

private fun onSixHoursClick(viewModel: SatelliteViewModel) {
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_CHART_SATELLITE_6H_BUTTON)
    viewModel.selectTab(SatelliteViewModel.ChartPeriod._6HOURS_AGO)
}

private fun onThreeHoursClick(viewModel: SatelliteViewModel) {
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_CHART_SATELLITE_3H_BUTTON)
    viewModel.selectTab(SatelliteViewModel.ChartPeriod._3HOURS_AGO)
}

private fun onOneHourClick(viewModel: SatelliteViewModel) {
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_CHART_SATELLITE_1H_BUTTON)
    viewModel.selectTab(SatelliteViewModel.ChartPeriod._1HOUR_AGO)
}

/**
 * The URL is read from a string resource on every tap. On the Sugotoku platform it goes through
 * the navigation callback as a SugotokuWebViewScreen parameter. On any other platform it is opened
 * in a custom tab with the given context.
 */
private fun navigate(context: Context, onNavigateToSugotokuWebViewScreen: (ScreenParameter.SugotokuWebViewScreen) -> Unit) {
    val url = context.getString(R.string.satellite_chart_url)
    if (PlatformHolder.isSugotoku()) {
        onNavigateToSugotokuWebViewScreen(ScreenParameter.SugotokuWebViewScreen(url))
    } else {
        CustomTabLauncher.getInstance().openInCustomTab(context, url)
    }
}
