/*
 * Shows a weather chart screen: a chart image, a row of four forecast tabs and a summary text, all
 * read from ChartViewModel state flows and wrapped in pull-to-refresh. A single long-lived
 * coroutine collects one-shot events from the view model and acts on them: opening a URL,
 * prefetching images into Coil's loader, or showing a snackbar. After each event is handled,
 * clearEvent is called so that the event state goes back to Idle. User actions such as tab taps,
 * image taps and pull-to-refresh go back to the view model, and new values reach the UI through
 * the collected states.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package jwa.or.jp.valnoria.others.contents.chart

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.imageLoader
import coil.request.ImageRequest
import app.navigation.ScreenParameter
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16
import jwa.or.jp.valnoria.others.contents.chart.ChartViewModel.ChartEvent.CacheImages
import jwa.or.jp.valnoria.others.contents.chart.ChartViewModel.ChartEvent.Idle
import jwa.or.jp.valnoria.others.contents.chart.ChartViewModel.ChartEvent.OpenUrl
import jwa.or.jp.valnoria.others.contents.chart.ChartViewModel.ChartEvent.Snackbar as Snackbar2
import jwa.or.jp.valnoria.others.contents.theme.withColor
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * The default view model factory casts LocalActivity to AppCompatActivity, so the screen can only
 * be hosted by an AppCompatActivity unless a viewModel is passed in. Navigation to the Sugotoku
 * web view is left to the caller through the callback.
 */
@Composable
internal fun ChartScreen(
        viewModel: ChartViewModel = viewModel(factory = ChartViewModel.ChartViewModelFactory(LocalActivity.current as AppCompatActivity)),
        onNavigateToSugotokuWebViewScreen: (ScreenParameter.SugotokuWebViewScreen) -> Unit,
){
    // Kept with remember so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    val context = LocalContext.current
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.getEventState()
                .filter {
                    // Idle is the resting state, so it is dropped here; the Idle branch below is
                    // therefore never reached.
                    it !is Idle
                }
                .collectLatest { event ->
                    when (event) {
                        is OpenUrl -> {
                            // event.url is a string resource id, resolved here to the actual URL
                            // text.
                            val url = context.getString(event.url)
                            // On the Sugotoku platform the URL opens in the in-app web view screen
                            // through navigation; elsewhere it opens in a Custom Tab.
                            if (PlatformHolder.isSugotoku()) {
                                onNavigateToSugotokuWebViewScreen(ScreenParameter.SugotokuWebViewScreen(url))
                            } else {
                                CustomTabLauncher.getInstance().openInCustomTab(
                                        context,
                                        url
                                )
                            }
                        }
                        is CacheImages -> {
                            // Each image is enqueued with no target, which only warms Coil's
                            // caches, so later loads of the same data can be served without a
                            // fresh download.
                            event.images.forEach {
                                val request = ImageRequest.Builder(context).data(it).build()
                                context.imageLoader.enqueue(request)
                            }
                        }
                        is Snackbar2 -> {
                            // showSnackbar suspends until the snackbar is dismissed. Because the
                            // events are collected with collectLatest, a newer event cancels this
                            // wait, and clearEvent below is skipped for the cancelled one.
                            snackbarHostState.showSnackbar(event.message)
                        }
                        is Idle -> Unit
                    }
                    // Runs only after the branch has finished, which returns the event state to
                    // Idle for the next event.
                    viewModel.clearEvent()
                }
    }
    // The same loading flag drives both the pull-refresh gesture state and the indicator drawn at
    // the bottom of the Box.
    val isRefreshing by viewModel.getLoadingState().collectAsState()
    // Pulling past the threshold calls onRefresh; the spinner keeps showing for as long as the
    // loading state reports true.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = { viewModel.onRefresh() })

    // The image flow has no current value, so an empty string is used until it first emits.
    val imageUrl by viewModel.getImageFlow().collectAsState("")
    val chartData by viewModel.getChartDataState().collectAsState()

    val selectedTab by viewModel.getSelectedTabState().collectAsState()
    // Falls back to an empty string when the chart data or its generalCondition is still null, so
    // the summary Text always has a value.
    val summary = chartData?.generalCondition?.summary ?: ""

    // Consuming the system bar insets marks them as handled for the content, so children do not
    // apply that padding again on top of innerPadding.
    Scaffold(
            modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = MaterialTheme.colorScheme.surface,
    ) { innerPadding ->
        Box(
                modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState),
                contentAlignment = Alignment.TopStart

        ) {
            // The vertical scroll lets pullRefresh receive overscroll even when the content is
            // shorter than the screen.
            Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
            ) {
                verticalMargin16()
                SubcomposeAsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surfaceVariant)
                                .clickable {
                                    // Tapping the chart image does nothing itself here; it
                                    // delegates to the view model's openChartPage.
                                    viewModel.openChartPage()
                                },
                        success = { SubcomposeAsyncImageContent() },
                        error = { CircularProgressIndicator() },
                        contentScale = ContentScale.FillWidth
                )
                // Each tab's highlight is worked out from selectedTab. A tap only asks the view
                // model to change the tab, and the new highlight appears when that state emits.
                verticalMargin(10.dp)
                Row(
                        modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .background(MaterialTheme.colorScheme.surface)
                                .border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(2.dp))
                                .padding(2.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    // The current-conditions tab sends no analytics event, unlike the three
                    // forecast tabs that follow.
                    SelectableButton(
                            text = "実況",
                            selected = selectedTab == ChartViewModel.ChartType.RECENT_ENTRY,
                            onClick = { viewModel.selectTab(ChartViewModel.ChartType.RECENT_ENTRY) },
                    )
                    // The analytics event is sent before the tab change, so the 24-hour selection
                    // is recorded even if the tab is already selected.
                    SelectableButton(
                            text = "24時間後",
                            selected = selectedTab == ChartViewModel.ChartType.FORECAST_24,
                            onClick = {
                                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_CHART_CHART_24H_BUTTON)
                                viewModel.selectTab(ChartViewModel.ChartType.FORECAST_24)
                            },
                    )
                    // Same pattern as the 24-hour tab, with the 48-hour analytics parameter and
                    // FORECAST_48.
                    SelectableButton(
                            text = "48時間後",
                            selected = selectedTab == ChartViewModel.ChartType.FORECAST_48,
                            onClick = {
                                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_CHART_CHART_48H_BUTTON)
                                viewModel.selectTab(ChartViewModel.ChartType.FORECAST_48)
                            },
                    )
                    // Same pattern again for the 72-hour forecast.
                    SelectableButton(
                            text = "72時間後",
                            selected = selectedTab == ChartViewModel.ChartType.FORECAST_72,
                            onClick = {
                                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_CHART_CHART_72H_BUTTON)
                                viewModel.selectTab(ChartViewModel.ChartType.FORECAST_72)
                            },
                    )
                }
                // Shows the general-condition summary from the current chart data, in the body
                // style with the colour applied by withColor.
                Text(
                        text = summary,
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                        style = MaterialTheme.typography.bodyMedium.withColor()
                )

            }
            // Placed after the Column inside the Box, so it is drawn over the scrolling content,
            // centred at the top.
            PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = MaterialTheme.colorScheme.secondary
            )
        }
    }
}
