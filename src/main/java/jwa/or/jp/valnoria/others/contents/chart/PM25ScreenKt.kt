/*
 * Displays a PM2.5 chart screen with a tappable chart image, four period toggle buttons and a
 * summary text, all inside a pull-to-refresh container. The composable reads its state from
 * PM25ViewModel: imageUrl, selectedPeriod, chartData and loading. It also handles the view model's
 * one-shot events: CacheImages prefetches images through Coil, and Snackbar shows a message.
 * dismissEvent is called after each event is handled. The pull gesture calls onRefresh, and each
 * button tap logs an analytics event before calling selectPeriod.
 */
package jwa.or.jp.valnoria.others.contents.chart

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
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
import coil.Coil
import coil.compose.AsyncImage
import coil.request.ImageRequest
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.application
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import auth.platform.PlatformHolder
import app.navigation.ScreenParameter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * The default view model is built through PM25ViewModelFactory from the application taken from
 * LocalContext. The caller supplies only the navigation callback, which is used for Sugotoku
 * builds.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PM25Screen(
    viewModel: PM25ViewModel = viewModel(
        factory =
            PM25ViewModel.PM25ViewModelFactory(
                kotlin.run { LocalContext.current.application },
            ),
    ),
    onNavigateToSugotokuWebViewScreen: (ScreenParameter) -> Unit,
) {
    // The snackbar state is remembered so the same host survives recomposition. The event handler
    // and the Scaffold's SnackbarHost must share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Keying on Unit starts the collection once when the screen enters composition and stops it
    // when the screen leaves. Recomposition does not restart it. collectLatest cancels an
    // unfinished handler when a newer event arrives.
    LaunchedEffect(key1 = Unit) {
        // Idle values are filtered out, so an Idle emission never reaches the handler and never
        // triggers dismissEvent.
        viewModel.events.filter { it !is PM25ViewModel.UiMessage.Idle }
            .collectLatest { event ->
                when (event) {
                    is PM25ViewModel.UiMessage.CacheImages -> {
                        // Prefetch the chart images into Coil's cache
                        event.images.forEach {
                            // Each image gets its own request enqueued on Coil's shared image
                            // loader. The requests are not awaited, so the handler returns at once
                            // and the images load in the background for AsyncImage to find later.
                            ImageRequest.Builder(context)
                                .data(it)
                                .build().also { imageRequest ->
                                    Coil.imageLoader(context).enqueue(
                                        imageRequest,
                                    )
                                }
                        }
                    }
                    is PM25ViewModel.UiMessage.Snackbar -> {
                        // showSnackbar suspends until the snackbar is dismissed. Launching it in
                        // the composition scope keeps the event handler from blocking, so
                        // dismissEvent runs right away and a later event does not cancel the
                        // visible snackbar.
                        coroutineScope.launch {
                            snackbarHostState.showSnackbar(
                                message = event.message,
                            )
                        }
                    }
                    is PM25ViewModel.UiMessage.Idle -> Unit
                }
                // dismissEvent runs after every non-Idle event, whichever branch handled it.
                viewModel.dismissEvent()
            }
    }
    // One loading value drives both the pull-refresh state and the indicator, so the spinner shows
    // for as long as the view model reports loading.
    val listRefreshing by viewModel.loading.collectAsState()
    val pullRefreshState =
        rememberPullRefreshState(refreshing = listRefreshing, onRefresh = { viewModel.onRefresh() })

    // System bar insets are consumed here, so nested content does not apply them a second time.
    Scaffold(
        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { innerPadding ->
        Box(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart,
        ) {
            // The Column must be vertically scrollable for pullRefresh to work, because
            // pullRefresh reacts to nested scroll events from a scrollable child.
            Column(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                verticalMargin16()
                // The initial value is shown until imageUrl emits its first value. While the model
                // cannot load, the error and fallback painters from ChartImagePainters are drawn.
                val url by viewModel.imageUrl.collectAsState("")
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .clickable {
                                // This local url shadows the image URL above. A tap opens the link
                                // string resource, not the image itself.
                                val url = context.getString(AppResources.StringIds.pm25_link_url)
                                // Sugotoku builds open links in the in-app web view
                                if (PlatformHolder.isSugotoku()) {
                                    // Sugotoku builds navigate to the in-app web view screen with
                                    // the link wrapped in a ScreenParameter.
                                    onNavigateToSugotokuWebViewScreen(
                                        ScreenParameter.SugotokuWebViewScreen(
                                            url,
                                        ),
                                    )
                                } else {
                                    // All other builds open the same link in a Custom Tab through
                                    // the shared launcher instance.
                                    CustomTabLauncher.getInstance()
                                        .openInCustomTab(context, url)
                                }
                            },
                    error = ChartImagePainters.error(),
                    fallback = ChartImagePainters.fallback(),
                    contentScale = ContentScale.FillWidth,
                )
                // Leaves a 10 dp gap between the chart image and the period selector row.
                verticalMargin(10.dp)

                // The border is drawn between two paddings: 16 dp of horizontal margin outside it
                // and 2 dp of spacing inside it around the buttons.
                Row(
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                            .background(MaterialTheme.colorScheme.surface)
                            .border(
                                width = 2.dp,
                                color = MaterialTheme.colorScheme.primary,
                                shape = RoundedCornerShape(2.dp),
                            )
                            .padding(2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // At most one button can be selected, because each button compares the same
                    // selectedPeriod value against a different Period constant. For example, after
                    // the 3時間後 tap, only the _3HOURS_AGO button matches.
                    val period by viewModel.selectedPeriod.collectAsState()
                    // Every button follows the same order: it sends its own analytics content
                    // event first, then tells the view model which Period to select. Adding a
                    // period means adding a matching Period, analytics constant and button.
                    SelectableButton(
                        text = "0時間後",
                        selected = period == PM25ViewModel.Period.RECENT_ENTRY,
                        onClick = {
                            FirebaseManager.getInstance()
                                .sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_CURRENT_BUTTON)
                            viewModel.selectPeriod(PM25ViewModel.Period.RECENT_ENTRY)
                        },
                    )
                    SelectableButton(
                        text = "3時間後",
                        selected = period == PM25ViewModel.Period._3HOURS_AGO,
                        onClick = {
                            FirebaseManager.getInstance()
                                .sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_3H_BUTTON)
                            viewModel.selectPeriod(PM25ViewModel.Period._3HOURS_AGO)
                        },
                    )
                    SelectableButton(
                        text = "12時間後",
                        selected = period == PM25ViewModel.Period._12HOURS_AGO,
                        onClick = {
                            FirebaseManager.getInstance()
                                .sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_12H_BUTTON)
                            viewModel.selectPeriod(PM25ViewModel.Period._12HOURS_AGO)
                        },
                    )
                    SelectableButton(
                        text = "24時間後",
                        selected = period == PM25ViewModel.Period._24HOURS_AGO,
                        onClick = {
                            FirebaseManager.getInstance()
                                .sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_24H_BUTTON)
                            viewModel.selectPeriod(PM25ViewModel.Period._24HOURS_AGO)
                        },
                    )
                }
                // chartData may be null. When the chart or its generalCondition is missing, the
                // summary Text shows an empty string instead of failing.
                val chart by viewModel.chartData.collectAsState()
                Text(
                    text = chart?.generalCondition?.summary ?: "",
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium.withTextColor(),
                )
            }
            // The indicator is declared after the Column inside the Box, so it is drawn on top of
            // the scrolling content, centred at the top edge.
            PullRefreshIndicator(
                refreshing = listRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = MaterialTheme.colorScheme.secondary,
            )
        }
    }
}
