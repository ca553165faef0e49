/*
 * Builds a pull-to-refresh chart screen that shows a chart image, a four-way time selector and a
 * summary text, all driven by `ChartViewModel`. User taps and pulls call model methods, and the
 * screen redraws from the model's flows, which it collects as Compose state. One-shot events
 * travel separately through `model.events`. A single long-lived collector handles each event (open
 * a URL, pre-load images into Coil's cache, or show a snackbar) and then calls `onClearEvents`.
 */
package jwa.or.jp.valnoria.others.contents.chart

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.Coil
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import jwa.or.jp.valnoria.appshared.platform.PlatformManager
import jwa.or.jp.valnoria.others.contents.base.VMargin
import jwa.or.jp.valnoria.others.contents.base.VMargin16
import jwa.or.jp.valnoria.others.contents.theme.primaryText
import jwa.or.jp.valnoria.others.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@OptIn(
    ExperimentalMaterialApi::class
)
/**
 * The default model factory casts `LocalContext.current` to `AppCompatActivity`, so composing this
 * screen in any other context throws `ClassCastException` unless a model is passed in.
 */
@Composable
fun ChartScreen(
    navController: NavController,
    model: ChartViewModel = viewModel(
        factory = ChartViewModel.Factory(LocalContext.current as AppCompatActivity)
    )
) {

    // Events -----------------------------------
    val state = remember { SnackbarHostState() }
    // This context resolves string resources, starts image requests and launches custom tabs
    // inside the event collector.
    val context = LocalContext.current

    // The `Unit` key starts one collector when the screen enters composition and keeps it running
    // until the screen leaves, so recompositions do not restart it.
    LaunchedEffect(Unit) {
        // `Nothing` events are dropped before handling. Because the collection uses
        // `collectLatest`, a new event cancels a handler that is still suspended (for example one
        // waiting in `showSnackbar`), and the cancelled handler never reaches `onClearEvents`.
        model.events
            .filter(fun (events: ChartViewModel.Events): Boolean { return events !is ChartViewModel.Events.Nothing })
            .collectLatest {
                // After a handled event, including any unlisted type that falls to `else`, the
                // events are cleared so the same value is not handled again.
                when (it) {
                    is ChartViewModel.Events.OpenUrl -> {
                        // `url` is passed to `getString`, so it is a string resource id, not a URL
                        // string.
                        val s = context.getString(it.url)
                        // On the Sugotoku platform the page opens in the app's own WebView through
                        // navigation; on every other platform it opens in a Chrome custom tab.
                        if (PlatformManager.isSugotoku()) {
                            val navDirections = ChartParentFragmentDirections
                                .actionAnywhereToSugotokuWebViewFragment(s)
                            navController.navigate(navDirections)
                        } else {
                            MyChromeCustomTab.getInstance().launch(context, s)
                        }
                    }
                    is ChartViewModel.Events.CacheImages -> {
                        // Each request is only enqueued and is never displayed, so its only effect
                        // is to fill Coil's cache for later loads. An empty list does nothing.
                        for (image in it.images) {
                            // キャッシュに読み込む
                            val req = ImageRequest.Builder(context).data(image).build()
                            Coil.imageLoader(context).enqueue(req)
                        }
                    }
                    is ChartViewModel.Events.Snackbar -> {
                        // `showSnackbar` suspends until the snackbar is dismissed or times out, so
                        // the events are cleared only after that.
                        state.showSnackbar(it.message)
                    }
                    else -> {}
                }
                // イベントクリア
                model.onClearEvents()
            }
    }
    // --------------------------------------

    val isRefreshing by model.isSwipeRefresh().collectAsState()
    // The indicator follows the model's `isSwipeRefresh` flow; a pull only asks the model to
    // refresh and does not set the spinner itself.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { model.onRefresh() })

    val surface = MaterialTheme.colorScheme.surface

    // The Box holds both the scrolling column and the indicator, so pull gestures from the column
    // reach `pullRefresh` and the indicator is drawn over the content.
    Scaffold(snackbarHost = { SnackbarHost(state) }, containerColor = surface) { paddings ->
        Box(modifier = Modifier
            .padding(paddings)
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
        ) {
            // The vertical scroll makes the column a nested-scroll source, which `pullRefresh`
            // needs in order to see the drag.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                VMargin16()
                // `imageUrl` is collected with an explicit initial value, which is used until the
                // flow first emits.
                val imageUrl by model.imageUrl.collectAsState("")
                // The `surfaceVariant` background fills the image's bounds while it loads. Tapping
                // the image is reported to the model.
                SubcomposeAsyncImage(
                    model = imageUrl, contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .clickable { model.onImageClicked() },
                    contentScale = ContentScale.FillWidth
                ) {
                    // This draws whichever painter state Coil currently holds for the request.
                    SubcomposeAsyncImageContent()
                }

                VMargin(10.dp)

                // The bordered row acts as a segmented control. Exactly one button is highlighted,
                // chosen by comparing each option with `selectedButton`.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .background(surface)
                        .border(
                            2.dp,
                            MaterialTheme.colorScheme.primary,
                            RoundedCornerShape(2.dp)
                        )
                        .padding(2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    val selectedButton by model.selectedButton.collectAsState()
                    // Unlike the three forecast buttons, the "実況" button sends no analytics event
                    // before notifying the model.
                    SelectableButton("実況", selectedButton == ChartViewModel.SelectedButton.RECENT_ENTRY) {
                        model.onForecastButtonClicked(ChartViewModel.SelectedButton.RECENT_ENTRY)
                    }
                    // The analytics event is sent before the model is told, so the tap is logged
                    // even if the model ignores a repeated selection.
                    SelectableButton("24時間後", selectedButton == ChartViewModel.SelectedButton.FORECAST_24) {
                        FirebaseManager
                            .getInstance()
                            .sendSelectContentsEvent(SelectContentParams.TOP_CHART_CHART_24H_BUTTON)
                        model.onForecastButtonClicked(ChartViewModel.SelectedButton.FORECAST_24)
                    }
                    SelectableButton("48時間後", selectedButton == ChartViewModel.SelectedButton.FORECAST_48) {
                        FirebaseManager
                            .getInstance()
                            .sendSelectContentsEvent(SelectContentParams.TOP_CHART_CHART_48H_BUTTON)
                        model.onForecastButtonClicked(ChartViewModel.SelectedButton.FORECAST_48)
                    }
                    SelectableButton("72時間後", selectedButton == ChartViewModel.SelectedButton.FORECAST_72) {
                        FirebaseManager
                            .getInstance()
                            .sendSelectContentsEvent(SelectContentParams.TOP_CHART_CHART_72H_BUTTON)
                        model.onForecastButtonClicked(ChartViewModel.SelectedButton.FORECAST_72)
                    }
                }

                val data by model.chartData.collectAsState()
                // The summary falls back to empty text when `chartData` is null or has no
                // `generalCondition` or `summary` yet.
                val summary = data?.generalCondition?.summary ?: ""
                Text(
                    text = summary,
                    style = primaryText(typography = MaterialTheme.typography.bodyMedium),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                )
            }

            // The indicator is declared after the column so it is drawn on top, centred at the top
            // of the Box.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = MaterialTheme.colorScheme.secondary
            )
        }
    }

}
