/*
 * Shows a PM2.5 chart screen: a tappable chart image, four buttons that each pick a chart time, a
 * text summary, and pull-to-refresh. All displayed values come from PM25ViewModel flows that are
 * collected as Compose state, so the UI redraws whenever the model emits. User actions go back to
 * the model through onButtonClicked and onRefresh. One-shot events (snackbar messages, image URLs
 * to prefetch) are handled in a LaunchedEffect, and each one is acknowledged with onClearEvents.
 * Tapping the image opens a web page, either through in-app navigation or a Chrome Custom Tab,
 * depending on the platform.
 */
package jwa.or.jp.valnoria.others.contents.chart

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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import coil.Coil
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest

import jwa.or.jp.valnoria.appshared.platform.PlatformManager
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.VMargin
import jwa.or.jp.valnoria.others.contents.base.VMargin16
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.theme.primaryText
import jwa.or.jp.valnoria.others.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The default model is built by PM25ViewModel.Factory with the Application from LocalContext, so
 * the ViewModel is scoped to the current ViewModelStoreOwner and survives recomposition.
 */
@Composable
fun PM25Screen(
    navController: NavController,
    model: PM25ViewModel = viewModel(
        factory = PM25ViewModel.Factory(LocalContext.current.getApplication()),
    ),
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // ViewModelイベントの監視
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts this collector once, while the screen is in composition.
        // Nothing values are filtered out, so they never reach onClearEvents. collectLatest
        // cancels the handling of an older event if a newer one arrives before it finishes.
        model.events.filter { it !is PM25ViewModel.Events.Nothing }.collectLatest { events ->
            when (events) {
                is PM25ViewModel.Events.Snackbar -> {
                    // showSnackbar suspends until the snackbar is dismissed. Launching it in the
                    // remembered scope lets the collector reach onClearEvents at once instead of
                    // waiting, and a later event cancelling this block does not cancel the
                    // snackbar.
                    coroutineScope.launch {
                        snackbarHostState.showSnackbar(events.message)
                    }
                }

                is PM25ViewModel.Events.CacheImages -> {
                    // Each URL is enqueued on Coil's shared image loader without waiting for the
                    // result, so later displays can be served from Coil's cache.
                    events.images.forEach {
                        val request = ImageRequest.Builder(context).data(it).build()
                        Coil.imageLoader(context).enqueue(request)
                    }
                }

                else -> Unit
            }
            // Runs after every non-Nothing event, including events that fall through to the else
            // branch.
            model.onClearEvents()
        }
    }

    // SwipeRefresh 設定
    val isRefreshing by model.isSwipeRefresh.collectAsState()
    // The indicator's refreshing flag follows the model's isSwipeRefresh, so the spinner stays
    // visible until the model sets that flow back to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { model.onRefresh() },
    )

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            // The vertical scroll gives pullRefresh the nested-scroll drag events it reacts to.
            // Without a scrollable child, the pull gesture would not trigger.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // 画像部分
                VMargin16()
                // imageUrl is collected with an explicit initial value, which the image uses until
                // the flow first emits.
                val imageUrl by model.imageUrl.collectAsState("")
                // A subcompose image is used so that the loading slot below can swap in a progress
                // indicator while the chart image loads.
                SubcomposeAsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .clickable {
                            // The destination URL comes from a string resource, not from the image
                            // URL shown.
                            val url = context.getString(R.string.web_url_chart_pm)
                            // On the platform PlatformManager.isSugotoku reports, the page opens
                            // in an in-app web view reached through navigation. Otherwise it opens
                            // in a Chrome Custom Tab.
                            if (PlatformManager.isSugotoku()) {
                                val action =
                                    ChartParentFragmentDirections.actionAnywhereToSugotokuWebViewFragment(
                                        url
                                    )
                                navController.navigate(action)
                            } else {
                                MyChromeCustomTab.getInstance().launch(context, url)
                            }
                        },
                    contentScale = ContentScale.FillWidth,
                ) {
                    // 読み込み中はインジケーターを表示
                    if (painter.state is AsyncImagePainter.State.Loading) {
                        // Only the Loading state shows the spinner. Success, error and empty
                        // states all fall through to the normal content slot.
                        CircularProgressIndicator()
                    } else {
                        SubcomposeAsyncImageContent()
                    }
                }

                // ボタンスペース
                VMargin(10.dp)
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .background(MaterialTheme.colorScheme.surface)
                        .border(
                            2.dp,
                            MaterialTheme.colorScheme.primary,
                            RoundedCornerShape(2.dp)
                        )
                        .padding(2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // 各ボタン
                    val selectedButton by model.selectedButton.collectAsState()
                    // The highlight comes from the model's selectedButton flow, not local state,
                    // so a button appears selected only after the model emits the new value.
                    SelectableButton(
                        title = "0時間後",
                        isSelected = (selectedButton == PM25ViewModel.SelectedButton.RECENT_ENTRY)
                    ) {
                        // The analytics event is sent before the model is told about the click,
                        // for every tap, including a tap on the button already selected.
                        FirebaseManager.getInstance()
                            .sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_CURRENT_BUTTON)
                        model.onButtonClicked(PM25ViewModel.SelectedButton.RECENT_ENTRY)
                    }
                    SelectableButton(
                        title = "3時間後",
                        isSelected = (selectedButton == PM25ViewModel.SelectedButton._3HOURS_AGO)
                    ) {
                        FirebaseManager.getInstance()
                            .sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_3H_BUTTON)
                        model.onButtonClicked(PM25ViewModel.SelectedButton._3HOURS_AGO)
                    }
                    SelectableButton(
                        title = "12時間後",
                        isSelected = (selectedButton == PM25ViewModel.SelectedButton._12HOURS_AGO)
                    ) {
                        FirebaseManager.getInstance()
                            .sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_12H_BUTTON)
                        model.onButtonClicked(PM25ViewModel.SelectedButton._12HOURS_AGO)
                    }
                    SelectableButton(
                        title = "24時間後",
                        isSelected = (selectedButton == PM25ViewModel.SelectedButton._24HOURS_AGO)
                    ) {
                        FirebaseManager.getInstance()
                            .sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_24H_BUTTON)
                        model.onButtonClicked(PM25ViewModel.SelectedButton._24HOURS_AGO)
                    }
                }

                // 要約
                val data by model.chartData.collectAsState()
                // While chartData or its generalCondition is null, an empty string is shown
                // instead.
                Text(
                    text = data?.generalCondition?.summary ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium.primaryText(),
                )
            } // end of column
            // Drawn after the Column inside the Box, so the indicator sits on top of the scrolling
            // content at the top center.
            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter), contentColor = MaterialTheme.colorScheme.secondary)
        }
    }
}
