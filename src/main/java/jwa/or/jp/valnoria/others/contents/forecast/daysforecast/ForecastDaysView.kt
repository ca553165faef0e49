/*
 * Compose UI for a daily forecast screen: an ad card, a forecast card whose expanded and collapsed
 * columns swap on drag or tap, a horizontally scrolling hourly list kept centered on a chosen
 * item, and a banner card. Forecast data comes from DaysForecastViewModel flows collected with
 * collectAsState, and gestures and center-item changes go back through view model and uiState
 * callbacks. In HoursList, a pixel offset measured after the first layout is reused by every
 * programmatic scroll so the target item lands centered. Scroll settling and visible-item changes
 * both report the current center index to uiState. Ad views are cached in the view model per tab
 * type and detached on dispose so they can be hosted again.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.AppTextNoPaddingButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin16
import jwa.or.jp.valnoria.others.contents.base.verticalMargin8
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow.ForecastTodayTomorrowHoursHeader
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.appTextStyle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.math.abs

/**
 * Midpoint of the viewport in list pixels, e.g. start 0 and end 400 give 200.
 */
private fun LazyListLayoutInfo.viewportCenter(): Int =
    viewportStartOffset + (viewportEndOffset - viewportStartOffset) / 2

/**
 * Thin accessors so the shared offset state in HoursList reads by its purpose; they only get and
 * set intValue.
 */
private fun MutableIntState.setCenterIndex(value: Int) { intValue = value }
private fun MutableIntState.getCenterIndex() = intValue

// The visible item whose center is closest to the viewport center
private fun LazyListLayoutInfo.findCenterItem(): LazyListItemInfo? {
    // Distance is measured from each item's own midpoint, e.g. center 200 and an item at offset
    // 150 with size 60 (midpoint 180) scores 20; null only when nothing is visible.
    val center = viewportCenter()
    return visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2 - center) }
}

@Composable
fun ForecastAdCard(
    viewModel: DaysForecastViewModel,
    onHideAdsButtonClicked: () -> Unit,
    currentTabType: ForecastPointType,
    modifier: Modifier = Modifier,
) {
    // The ad view is cached per tab type, so it is built and loaded only the first time a tab
    // shows this card.
    var adView = viewModel.getAdView(currentTabType)
    if (adView == null) {
        val context = LocalContext.current
        adView = AdManagerAdView(context).also { view ->
            view.id = View.generateViewId()
            // Several sizes are allowed so the ad server can fill the slot with any of them,
            // including a custom 320x180.
            view.setAdSizes(AdSize.FLUID, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE, AdSize.BANNER, AdSize(320, 180))
            view.adUnitId = stringResource(AppResources.StringIds.forecastAdUnitId)
            // Loading starts right after creation, and the view is stored so later compositions
            // reuse it instead of requesting again.
            viewModel.loadGamInfeed12(emptyList(), view, currentTabType)
            viewModel.saveAdView(currentTabType, view)
        }
    }

    // An Android View can have only one parent, so on dispose the cached view is removed from its
    // container; otherwise handing it to a new AndroidView factory would fail.
    DisposableEffect(Unit) {
        onDispose {
            (adView?.parent as? ViewGroup)?.removeView(adView)
            // The same instance is saved again so the cache holds the view that was last shown for
            // this tab.
            adView?.let { viewModel.saveAdView(currentTabType, it) }
        }
    }
    AppCard(
        modifier.fillMaxWidth(),
        AppTheme.dimens.cardElevation,
        1.dp,
        RoundedCornerShape(4.dp),
    ) {
        Column {
            // The factory returns the existing view rather than building one, so the loaded ad
            // survives recomposition.
            adView?.let { gamAdView ->
                AndroidView(
                    factory = { gamAdView },
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 80.dp)
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                )
            }
            // The whole row, icon and label, is the click target for hiding ads.
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 16.dp, bottom = 8.dp)
                    .clickable { onHideAdsButtonClicked() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(AppResources.DrawableIds.icHideAds),
                    contentDescription = null,
                    modifier = Modifier.size(ButtonDefaults.IconSize),
                    tint = AppTheme.colors.onSurface,
                )
                Spacer(Modifier.size(ButtonDefaults.IconSpacing))
                Text(
                    text = stringResource(AppResources.StringIds.hideAds),
                    style = MaterialTheme.typography.labelMedium.appTextStyle().copy(
                        color = AppTheme.colors.onSurface
                    )
                )
            }
        }
    }
}

@Composable
fun ForecastCard(
    viewModel: DaysForecastViewModel,
    isTodayExpanded: Boolean,
    onWarningClicked: () -> Unit,
    onForecastHoursButtonClicked: () -> Unit,
    onGloballyPositionedTodayTomorrowView: (LayoutCoordinates) -> Unit,
    modifier: Modifier = Modifier,
) {
    // uiState is a delegated property, so lambdas below read its current value each time they run.
    val uiState by viewModel.uiState.collectAsState()
    val sevenDayColor = AppTheme.colors.surface
    val view = LocalView.current
    // タブが切り替わった時にHapticFeedbackを実行する
    LaunchedEffect(Unit) {
        // Only changes to the today/tomorrow state are observed; drop(1) skips the value present
        // at launch so no vibration fires on first display.
        snapshotFlow { uiState.todayTomorrowState }
            .distinctUntilChanged()
            .drop(1)
            .collect {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
    }

    AppCard(
        modifier.fillMaxWidth(),
        AppTheme.dimens.cardElevation,
        1.dp,
        RoundedCornerShape(4.dp),
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp)
        ) {
            // The three flows feed both layouts below, and the today/tomorrow list and day events
            // trade places depending on the state.
            val todayTomorrowList by viewModel.cachedList.collectAsState()
            val dayEvents by viewModel.dayEvents.collectAsState()
            val warn by viewModel.rectangleState.collectAsState()

            Row(
                Modifier.fillMaxWidth()
            ) {
                Spacer(Modifier.weight(1f))
                val caption = stringResource(AppResources.StringIds.forecastHours)
                AppTextNoPaddingButton(
                    caption = caption,
                    size = MarginSize.Medium,
                    onClick = { onForecastHoursButtonClicked() },
                )
                horizontalMargin16()
            }

            // Horizontal drags and taps on this row both go to the view model, which decides
            // whether to switch state; the row's coordinates are reported so callers can locate
            // it.
            Row(
                Modifier
                    .onGloballyPositioned(onGloballyPositionedTodayTomorrowView)
                    .height(IntrinsicSize.Min)
                    .pointerInput(Unit) {
                        detectHorizontalDragGestures { _, dragAmount ->
                            viewModel.onTodayTomorrowDragged(uiState.todayTomorrowState, dragAmount)
                        }
                    }
                    .pointerInput(Unit) {
                        detectTapGestures { viewModel.onTodayTomorrowTapped() }
                    },
            ) {
                // In the Today state the today/tomorrow list is wide (weight 7) on the left with
                // warnings, and day events are narrow (weight 3) on the right; otherwise the sides
                // and widths swap and no warning is passed.
                if (uiState.todayTomorrowState == DaysForecastViewModel.TodayTomorrowState.Today) {
                    ExpandedDayForecast(todayTomorrowList, warn, Modifier.weight(7f)) { onWarningClicked() }
                    // An 8dp gradient from the surface colour to transparent softens the edge
                    // between the two columns; its direction flips with the layout.
                    Canvas(Modifier.width(8.dp).fillMaxHeight()) {
                        drawRect(Brush.horizontalGradient(0f to sevenDayColor, 1f to Color.Transparent))
                    }
                    CollapsedDayForecast(dayEvents, false, Modifier.weight(3f))
                } else {
                    CollapsedDayForecast(todayTomorrowList, true, Modifier.weight(3f))
                    Canvas(Modifier.width(8.dp).fillMaxHeight()) {
                        drawRect(Brush.horizontalGradient(0f to Color.Transparent, 1f to sevenDayColor))
                    }
                    ExpandedDayForecast(dayEvents, null, Modifier.weight(7f)) { onWarningClicked() }
                }
            }

            verticalMargin16()

            // The hours list is only composed once loading has finished, so its first-run scroll
            // effects see the loaded list.
            if (!uiState.isLoading) {
                HoursList(
                    viewModel = viewModel,
                    isExpanded = isTodayExpanded,
                    uiState = uiState.hoursListUiState,
                )
            }
        }
    }
}

@Composable
fun HoursList(
    viewModel: DaysForecastViewModel,
    isExpanded: Boolean,
    uiState: DaysForecastViewModel.HoursListUiState,
) {
    val listState: LazyListState = rememberLazyListState()
    // アイテム中央の座標
    val centerIndex = remember { mutableIntStateOf(0) }

    // Runs once per list state and waits for the first layout with visible items before measuring.
    LaunchedEffect(listState) {
        // リストの計測が終わった状態のstateを待つ
        val viewPortInfo = snapshotFlow { listState.layoutInfo }
            .filter { it.visibleItemsInfo.isNotEmpty() }
            .first()
        // リストの端から要素の中心までのoffsetを求め、lazyrowの中心からの距離を求める
        centerIndex.setCenterIndex(viewPortInfo.viewportCenter() - viewPortInfo.visibleItemsInfo.first().size / 2)
    }

    LaunchedEffect(Unit) {
        // collectLatest cancels an ongoing scroll animation when a new event arrives, and the
        // range check skips indexes outside the list, including any index when it is empty.
        viewModel.eventFlow.collectLatest {
            val index = uiState.onUpdateCenterIndex
            if (index in 0..<uiState.todayTomorrowList.size) {
                listState.animateScrollToItem(index, scrollOffset = -centerIndex.getCenterIndex())
            }
        }
    }

    LaunchedEffect(Unit) {
        // Initial jump without animation to the stored center index; an empty list gives an empty
        // range, so nothing happens.
        uiState.todayTomorrowList.size.let { listSize ->
            if (uiState.onUpdateCenterIndex in 0..<listSize) {
                listState.scrollToItem(uiState.onUpdateCenterIndex, scrollOffset = -centerIndex.getCenterIndex())
            }
        }
    }

    val isLaidOut = remember { mutableStateOf(false) }
    // The transition animates header alpha between 0 and 1 whenever isLaidOut flips.
    val transition = updateTransition(isLaidOut.value, label = "")
    val headerAlpha by transition.animateFloat(label = "") { if (it) 1f else 0f }

    // Restarts when isExpanded changes, so the header is shown only while the user is scrolling a
    // collapsed list.
    LaunchedEffect(listState, isExpanded) {
        snapshotFlow { listState.isScrollInProgress }
            .collect { isScrollInProgress ->
                isLaidOut.value = isScrollInProgress && !isExpanded
                // When scrolling stops, the item nearest the center is reported, covering
                // positions the tolerance check below misses.
                if (!isScrollInProgress) {
                    listState.layoutInfo.findCenterItem()?.let { uiState.onCenterItemChanged(it.index) }
                }
            }
    }

    LaunchedEffect(listState) {
        val layoutInfo = listState.layoutInfo
        // The viewport center is read once when the effect starts and reused for every later
        // visible-items update.
        val center = layoutInfo.viewportStartOffset + (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset) / 2
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            // index of the item whose center lies near the viewport center
            .map { items -> items.firstOrNull { abs(it.offset + it.size / 2 - center) <= 26 }?.index }
            .distinctUntilChanged()
            .drop(1)
            .collectLatest { index ->
                if (index != null) {
                    uiState.onCenterItemChanged(index)
                }
            }
    }

    Column {
        // The header is drawn after the LazyRow in the same Box, so it overlays the top of the
        // list and is visible only while its alpha is above zero.
        Box {
            LazyRow(
                state = listState,
            ) {
                items(uiState.todayTomorrowList) { item ->
                    ForecastToday290View(
                        hours = item,
                        uiState = uiState,
                    )
                }
            }
            ForecastTodayTomorrowHoursHeader(
                uiState.isAllHoursShown,
                Modifier
                    .alpha(headerAlpha)
                    .background(AppTheme.colors.surfaceVariant)
                    .padding(vertical = 4.dp),
            )
        }
        verticalMargin8()
        // The caption follows isAllHoursShown, and the click only calls the uiState callback; the
        // list content changes when uiState is updated.
        AppTextNoPaddingButton(
            caption = stringResource(
                if (uiState.isAllHoursShown) AppResources.StringIds.hideAllHours else AppResources.StringIds.showAllHours
            ),
            size = MarginSize.Medium,
            onClick = { uiState.onToggleHoursClicked() },
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(6.dp))
                .padding(horizontal = 26.dp, vertical = 2.dp)
                .align(Alignment.CenterHorizontally),
        )
    }
}

@Composable
fun SugotokuDPointBannerCard(
    onDPointBannerClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    AppCard(
        modifier.fillMaxWidth(),
        AppTheme.dimens.cardElevation,
        1.dp,
        RoundedCornerShape(4.dp),
    ) {
        // The banner image scales to fit the card width inside 8dp padding, and the whole image is
        // the click target.
        Image(
            painter = painterResource(AppResources.DrawableIds.dPointBanner),
            null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .clickable {
                    onDPointBannerClicked()
                },
            contentScale = ContentScale.Fit,
        )
    }
}
