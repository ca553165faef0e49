/*
 * Builds the hourly forecast panel in Compose: a close button, a main list of hourly rows under
 * sticky date headers, and a narrow index column beside it, all sliding in from the right. Both
 * lists read HoursForecastViewModel's ui state and are linked only through the view model. The
 * main list reports its top item via selectIndex, and the index column collects selectedIndex to
 * move its highlight and scroll position. Taps in the index column go to emitSelection, and values
 * arriving on selectionFlow scroll the main list. pause() is called before each of those scripted
 * scrolls, and MainList calls resume() once the main list has come to rest.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import android.app.Activity
import android.content.Context
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppAdView
import jwa.or.jp.valnoria.others.contents.base.AppFilledButton
import jwa.or.jp.valnoria.others.contents.base.AppProgressBar
import jwa.or.jp.valnoria.others.contents.base.HOutlineView
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.base.VOutlineView
import jwa.or.jp.valnoria.others.contents.base.dpToPx
import jwa.or.jp.valnoria.others.model.data.HoursIndexViewData
import app.dialog.AlertDialogFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun RowScope.MainList(
    mainScrollState: LazyListState,
    items: List<HoursForecastViewModel.ListItem>,
    isHideAds: Boolean,
    viewModel: HoursForecastViewModel,
    onAdLoaded: (AdManagerAdView) -> Unit = {},
    onAdUpdated: (AdManagerAdView) -> Unit = {},
    onAfter11DayClick: () -> Unit = {}
) {
    // Keyed on Unit, so both collectors start once and live as long as the list is in composition;
    // they are not restarted when items or isHideAds change.
    LaunchedEffect(Unit) {
        launch {
            snapshotFlow { mainScrollState.isScrollInProgress }
                .collectLatest { scrolling ->
                    if (!scrolling) {
                        // collectLatest cancels this pending delay if scrolling starts again, so
                        // resume() runs only after the list has been still for a full second.
                        delay(1000)
                        viewModel.resume()
                    }
                }
        }
        launch {
            snapshotFlow { mainScrollState.firstVisibleItemIndex }
                .collectLatest {
                    // Runs on every change of the top visible index, including changes caused by
                    // scripted scrolls from IndexesList; resume() is skipped while a scroll is
                    // still moving, leaving that case to the one-second collector above.
                    viewModel.selectIndex(it)
                    if (!mainScrollState.isScrollInProgress) {
                        viewModel.resume()
                    }
                }
        }
    }

    LazyColumn(
        state = mainScrollState,
        modifier = Modifier.weight(1f)
    ) {
        // The list takes all remaining width through weight(1f), leaving the fixed 48 dp index
        // column beside it.
        addMainItems(items, isHideAds, onAfter11DayClick, onAdLoaded, onAdUpdated)
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.addMainItems(
    items: List<HoursForecastViewModel.ListItem>,
    isHideAds: Boolean,
    onAfter11DayClick: () -> Unit,
    onAdLoaded: (AdManagerAdView) -> Unit,
    onAdUpdated: (AdManagerAdView) -> Unit
) {
    items.forEach { item ->
        when (item) {
            is HoursForecastViewModel.SectionHeaderItem -> {
                // Keys must be unique within the LazyColumn, so each key joins the item type with
                // the fields that tell rows apart; two rows with equal fields would collide.
                val key = "${item.itemType}${item.date}"
                stickyHeader(key = key) {
                    ForecastHoursSectionHeader(item)
                    HOutlineView()
                }
            }
            is HoursForecastViewModel.FutureItem -> {
                val key = "${item.itemType}${item.date}${item.hoursData}"
                item(key = key) {
                    ForecastHoursFutureItem(item)
                    HOutlineView()
                }
            }
            is HoursForecastViewModel.PastItem -> {
                val key = "${item.itemType}${item.date}${item.hoursData}"
                item(key = key) {
                    ForecastHoursPastItem(item)
                    HOutlineView()
                }
            }
            is HoursForecastViewModel.After11DayItem -> {
                val key = "${item.itemType}${item.date}${item.forecastIconId}${item.indexListViewIndex}"
                item(key = key) {
                    ForecastHoursAfter11To13Item(item, onAfter11DayClick)
                    HOutlineView()
                }
            }
            is HoursForecastViewModel.AdItem -> {
                // The ad slot uses the fixed key "adView", so at most one AdItem can appear in a
                // list; when ads are hidden the item is dropped entirely and leaves no gap.
                if (isHideAds.not()) {
                    item(key = "adView") {
                        AppAdView(
                            stringResource(AppResources.StringIds.hours_ad_unit_id),
                            { ad ->
                                ad.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                            },
                            Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 250.dp)
                                .padding(vertical = 24.dp),
                            onAdLoaded,
                            onAdUpdated
                        )
                    }
                }
            }
        }
    }
}

private fun LazyListScope.addIndexItems(
    list: List<HoursIndexViewData>,
    viewModel: HoursForecastViewModel
) {
    // Index rows are keyed by hourItemKey, and a row's position is passed to emitSelection when it
    // is tapped.
    items(
        key = { index -> list[index].hourItemKey(index) },
        contentType = { null },
        count = list.size
    ) { index ->
        val item = list[index]
        ForecastHoursIndexItem(item) { viewModel.emitSelection(index) }
        HOutlineView()
    }
}

private fun HoursIndexViewData.hourItemKey(index: Int): Any {
    // Because isChecked is part of the key, moving the check mark gives the affected rows new
    // keys, so the list treats them as new items instead of updating them in place.
    return date + isChecked + weatherIconId
}

@Composable
private fun BoxScope.DebugText(viewModel: HoursForecastViewModel) {
    // Draws nothing.
}

@Composable
fun HoursView(
    viewModel: HoursForecastViewModel,
    snackbarHostState: SnackbarHostState,
    isVisible: Boolean,
    onDismiss: () -> Unit = {},
    onAdLoad: (AdManagerAdView) -> Unit = {},
    onAdBind: (AdManagerAdView) -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Screen width in pixels, computed once and remembered without keys; it is the hidden offset,
    // which places the panel just past the right edge.
    val screenWidth = remember {
        with(density) {
            configuration.screenWidthDp.dp.toPx().toInt()
        }
    }
    // Reading .value here means each new ui state recomposes the whole view.
    val state = viewModel.uiStateFlow.collectAsState().value

    // Runs for as long as HoursView is in composition. showSnackbar suspends until each message is
    // dismissed, so messages are shown one after another.
    LaunchedEffect(Unit) {
        viewModel.snackbarMessageFlow
            .collect { message ->
                snackbarHostState.showSnackbar(message)
            }
    }

    // With the panel visible it slides to (0, 0); when hidden it slides to (screenWidth, 0). For
    // example, on a 1080 px wide screen it ends fully offscreen at x = 1080.
    val animateOffset = animateIntOffsetAsState(
        targetValue = if (isVisible) IntOffset(0, 0) else IntOffset(screenWidth, 0),
        label = ""
    )

    // The offset comes first, so the background and all content move together. The fixed 56 dp top
    // and 64 dp bottom padding sit inside the system-bar insets.
    Box(
        modifier = Modifier
            .offset { animateOffset.value }
            .windowInsetsPadding(WindowInsets.systemBars)
            .padding(top = 56.dp, bottom = 64.dp)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .fillMaxHeight()
    ) {
        // While loading, only the centred progress bar is drawn, and neither list nor their
        // collectors exist yet.
        if (state.isLoading) {
            AppProgressBar(Modifier.align(Alignment.Center))
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AppFilledButton(
                    text = "閉じる",
                    margin = MarginSize.Medium,
                    onClick = onDismiss,
                    modifier = Modifier.padding(4.dp).fillMaxWidth()
                )
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    val context = LocalContext.current
                    // The main list state is created here so that IndexesList can drive the same
                    // list the user scrolls.
                    val mainListState = rememberLazyListState()
                    MainList(
                        mainScrollState = mainListState,
                        items = state.hoursList,
                        isHideAds = state.isHideAds,
                        viewModel = viewModel,
                        onAdLoaded = onAdBind,
                        onAdUpdated = onAdLoad,
                        onAfter11DayClick = { showHelpDialog(context) }
                    )
                    VOutlineView()
                    val indexListState = rememberLazyListState()
                    IndexesList(
                        indexScrollState = indexListState,
                        mainScrollState = mainListState,
                        indexes = state.indexesList,
                        viewModel = viewModel
                    )
                }
            }
            DebugText(viewModel)
        }
    }
}

/**
 * The context must be an Activity; the cast throws ClassCastException for any other Context.
 */
private fun showHelpDialog(context: Context) {
    val activity = context as Activity
    AlertDialogFactory().createDialog(
        activity,
        AlertDialogFactory.DialogType.HELP_ACC
    ).show()
}

@Composable
fun IndexesList(
    indexScrollState: LazyListState,
    mainScrollState: LazyListState,
    indexes: List<HoursIndexViewData>,
    viewModel: HoursForecastViewModel
) {
    // A negative scroll offset of 16 dp, in pixels. It is used only when selection 0 scrolls the
    // main list, so the target item stops about 16 dp below the top edge.
    val offset = dpToPx((-16).dp).roundToInt()
    LaunchedEffect(Unit) {
        launch {
            viewModel.selectedIndex
                .collect { selectedIndex ->
                    viewModel.updateCheckedIndex(selectedIndex)
                    // visibleItemsInfo is empty before the first layout, so the index falls back
                    // to 0.
                    val lastVisibleIndex = indexScrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                    val currentIndex = indexScrollState.firstVisibleItemIndex
                    // A last index of 0 means nothing has been laid out yet, or only the first row
                    // is visible, so the highlight is updated but no scroll is attempted.
                    if (lastVisibleIndex == 0) {
                        return@collect
                    }
                    // If the selection is at or above the first visible row, it is scrolled to the
                    // top. If it is at or below the last visible row, the list moves down by the
                    // overshoot plus one. For example, with rows 3 to 10 visible and row 12
                    // selected, it scrolls to 3 + (12 - 10 + 1) = 6. A selection between those
                    // bounds is already visible and causes no scroll.
                    if (selectedIndex <= currentIndex) {
                        indexScrollState.animateScrollToItem(selectedIndex)
                    } else if (lastVisibleIndex <= selectedIndex) {
                        // Scroll just far enough for the selected index to become the last visible one
                        indexScrollState.animateScrollToItem(
                            currentIndex + (selectedIndex - lastVisibleIndex + 1)
                        )
                    }
                }
        }
        launch {
            viewModel.selectionFlow
                .collect { selection ->
                    viewModel.updateCheckedIndex(selection)
                    // Selection 0 uses the view model's current scrollIndexFlow value, not the
                    // index list, to find its target in the main list.
                    if (selection == 0) {
                        val scrollIndex = viewModel.scrollIndexFlow.value
                        viewModel.pause()
                        mainScrollState.animateScrollToItem(scrollIndex, offset)
                    } else if (indexes.isNotEmpty() && selection < indexes.size && selection != -1 && mainScrollState.isScrollInProgress.not()) {
                        val target = indexes[selection].indexToMainPosition
                        // Pausing first means the top-index changes caused by this scroll happen
                        // while paused; MainList resumes once the scroll settles.
                        viewModel.pause()
                        mainScrollState.animateScrollToItem(target)
                    }
                }
        }
    }
    LazyColumn(
        state = indexScrollState,
        modifier = Modifier
            .width(48.dp)
            .fillMaxHeight()
    ) {
        addIndexItems(indexes, viewModel)
    }
}
