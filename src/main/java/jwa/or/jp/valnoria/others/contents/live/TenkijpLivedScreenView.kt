/*
 * Renders a live weather observation screen for one point, with a pull-to-refresh list. It reads
 * three flows from the view model: the list entries, the point data and a loading flag. Taps on
 * the app bar and radar images go to the view model. The view model's navigation events flow back
 * out through the navigation callbacks. The data is refreshed when the user pulls the list down
 * and each time the screen resumes.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MyLocation
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.contents.base.AppBar
import jwa.or.jp.valnoria.others.contents.base.getApplication

/**
 * The default model comes from viewModel(), which reuses an existing instance for the current
 * owner. So the factory, with the application, data.pointData and savedStateHandle, only takes
 * effect when no instance exists yet.
 */
@Composable
internal fun TenkijpLivedScreenView(
    savedStateHandle: SavedStateHandle,
    data: ScreenParameter.TenkijpLivedScreen,
    onNavigateBack: () -> Unit,
    onNavigateLiveNearScreen: (position: Int) -> Unit,
    onNavigateLiveRadarScreen: (arg: ScreenParameter.LiveRadarScreen) -> Unit,
    model: TenkijpLivedViewModel = viewModel(
        factory = TenkijpLivedViewModel.Factory(
            LocalContext.current.getApplication(),
            data.pointData,
            savedStateHandle
        )
    )
) {
    // The initial value is an empty list, so the screen starts with the spinner until the first
    // list arrives.
    val items by model.liveItems.collectAsState(initial = listOf())
    // No initial value is given, so livePointData must already hold a current value; the title and
    // click handlers read it at once.
    val uiState by model.livePointData.collectAsState()
    val isRefreshing by model.loading.collectAsState()

    // The refresh indicator follows the loading flag. A pull calls onRefresh, and the indicator
    // shows while loading stays true.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { model.onRefresh() })

    // With a Unit key, collection starts once when the screen enters composition and is cancelled
    // when it leaves, so events sent while the screen is gone are not handled here.
    LaunchedEffect(key1 = Unit, block = {
        model.navigationEvents.collect { event ->
            when (event) {
                is TenkijpLivedViewModel.NavigationEvent.NearScreenEvent -> {
                    // The event's amedasCode is passed as the position argument of the callback.
                    onNavigateLiveNearScreen(event.amedasCode)
                }

                is TenkijpLivedViewModel.NavigationEvent.RadarScreenEvent -> {
                    // The five radar event fields are copied, in order, into the screen parameter
                    // for the radar screen.
                    onNavigateLiveRadarScreen(ScreenParameter.LiveRadarScreen(event.prefName, event.prefId,
                        event.areaName, event.areaId, event.selectedAreaType))
                }
            }
        }
    })

    // 各画面から戻ってきたときに再描画する
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        // ON_RESUME also arrives when the screen is first shown, so onResume runs on first display
        // as well as on return.
        model.onResume()
    }

    // Once back is tapped, finished becomes true and the app bar is removed, so its back and near
    // buttons cannot be pressed again while the screen closes.
    Scaffold(topBar = {
        val finished = remember { mutableStateOf(false) }
        if (!finished.value) AppBar(
            title = "実況(${uiState.amedasPointData.amedasName})",
            actions = {
                IconButton(
                    onClick = {
                        model.onNearClicked(uiState)
                    },
                    content = { Icon(imageVector = Icons.Outlined.MyLocation, contentDescription = "near") }
                )
            },
            onBackClick = {
                finished.value = true
                onNavigateBack()
            }
        )
    }) { padding ->
        // pullrefleshstate不要ならBoxは不要
        Box(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.surface)
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // The spinner depends only on the list being empty, not on the loading flag, so an
            // empty result keeps the spinner visible.
            if (items.isEmpty()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }

            // Only the list gets the scaffold padding; the spinner and the refresh indicator are
            // placed against the whole box.
            LazyColumn(
                modifier = Modifier.padding(padding)
            ) {
                items(items) { item ->
                    when (item) {
                        //発表時間
                        is LiveUiModel.PublishedDatetime ->
                            ItemLiveRadarPublishedDateLabel(item.datetimeText)
                        //直近の実況
                        is LiveUiModel.RecentEntries ->
                            ItemLiveRecentEntries(item.recentUiModel, item.extremeUiModel)

                        is LiveUiModel.AmedasLabel ->
                            ItemLiveAmedasLabel(item.labelText)
                        is LiveUiModel.AmedasHeader ->
                            ItemLiveAmedasHeader(item.dateText)
                        is LiveUiModel.LiveRadar -> {
                            // A tap on a radar image passes the point data currently shown, along
                            // with the tapped image's type, to the view model.
                            ItemLiveRadarImages(
                                japanImageUrl = item.japanImageUrl,
                                areaImageUrl = item.areaImageUrl,
                                prefImageUrl = item.prefImageUrl,
                                onClickListener =
                                { eType -> model.onRadarClicked(uiState, eType) }
                            )
                        }

                        is LiveUiModel.AmedasItem ->
                            ItemLiveAmedas(item = item)
                    }
                }
            }

            // It is declared after the list, so it is drawn on top of the list.
            PullRefreshIndicator(
                isRefreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
