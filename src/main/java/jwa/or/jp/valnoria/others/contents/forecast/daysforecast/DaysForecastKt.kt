/*
 * Builds the daily forecast screen as a pull-to-refresh, vertically scrolling column of cards that
 * sits over an optional background image, with a scroll-to-top button and overlay dialogs.
 * DaysForecast collects the view model's state flows and turns its one-off navigation events into
 * calls to the navigation lambdas supplied by the caller. Card clicks are sent to the view model
 * as DaysForecastEvent values or go straight to those lambdas. Sharing is a chain: a non-null
 * shareDialogModel is rendered off-screen to a bitmap, ForecastShareDialog shows that bitmap, and
 * shareForecastImage2 saves it to storage and then shares the saved file's Uri.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import config.DebugConfig
import jwa.or.jp.valnoria.others.customview.dialog.DialogFactory as HelpDialog
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.app.dialog.hideads.HideAdsDialog
import jwa.or.jp.valnoria.others.contents.base.CommonErrorDialog
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.forecast.daysforecast.DaysForecastViewModel.NavigationEvent
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel
import jwa.or.jp.valnoria.others.contents.forecast.sharedialog.BitmapCaptureSpec
import jwa.or.jp.valnoria.others.contents.forecast.sharedialog.CaptureComposableToBitmap
import jwa.or.jp.valnoria.others.contents.forecast.sharedialog.ForecastShareDialogView
import jwa.or.jp.valnoria.others.contents.sugotoku.dialog.SugotokuCampaignInformationDialogScreenView
import jwa.or.jp.valnoria.others.contents.theme.WeekColors as DayOfWeekColors
import jwa.or.jp.valnoria.others.contents.theme.applyThemeColor
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalAppealType
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalContentAppealScreen
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.launch
import app.util.ShareImages
import timber.log.Timber
import app.banner.MembershipBannerContentUiModel
import java.util.Locale

/**
 * Root composable of the screen. The default view model is keyed by getViewModelKey2(tabType,
 * initialTarget), so each key gets its own instance, and it is built with week colors taken from
 * the current theme. isDisplayed and onDisplayed form a handshake with the caller: several ad
 * slots and the forecaster diary card stay hidden until the caller reports the screen as
 * displayed. Hosting this outside an AppCompatActivity makes the cast of LocalActivity throw.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DaysForecast(
    isPremium: Boolean,
    tabType: ForecastPointType,
    initialTarget: PointData?,
    membershipBannerContents: List<MembershipBannerContentUiModel>,
    onUpdateLocationIfPossible: () -> Unit,
    onDrawerOpen: () -> Unit,
    onNavigateToWarnScreen: (PointData) -> Unit,
    onNavigateToTenkijpLivedScreen: (PointData) -> Unit,
    onNavigateToForecastReadingScreen: (ReadingArticleType, Int, String) -> Unit,
    onNavigateToSugotokuWebView: (String) -> Unit,
    onOpenCustomTab: (String) -> Unit,
    onNavigateToRegisteredIndexesListScreen: (Int, Int, Int, String, String) -> Unit,
    onNavigateToDisplaySettingScreen: () -> Unit,
    onNavigateToMembershipBrowserScreen: (String, String) -> Unit,
    onNavigateToDailyWeatherCheckScreen: () -> Unit,
    onNavigateToMyTenkiEltavikScreen: () -> Unit,
    onNavigateToNotificationSettingsScreen: () -> Unit,
    onNavigateToBillingScreen: () -> Unit,
    onNavigateToRewardAdsDialog: () -> Unit,
    viewModel: DaysForecastViewModel = viewModel(
        factory = DaysForecastViewModel.Factory(
            tabType,
            initialTarget,
            LocalContext.current.getApplication(),
            DaysForecastViewModel.WeekColors(
                MaterialTheme.typography.labelSmall.applyThemeColor().color,
                DayOfWeekColors.saturday,
                DayOfWeekColors.sunday,
            ),
        ),
        key = DaysForecastViewModel.getViewModelKey2(tabType, initialTarget),
    ),
    hoursViewModel: HoursForecastViewModel,
    mainViewModel: MainViewModel,
    isDisplayed: Boolean,
    onDisplayed: () -> Unit
) {
    // uiState is collected without lifecycle awareness, while isRefreshing below stops collecting
    // when the lifecycle drops below STARTED.
    val uiState by viewModel.uiState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Collected only to keep these flows active while the screen is shown
    viewModel.forecastData.collectAsState(initial = null)
    viewModel.indexesData.collectAsState(initial = null)
    // Map from article type to its article list; the cards below read it with getOrDefault, so a
    // missing type gives an empty list.
    val readingArticles by viewModel.daysReadingMap.collectAsState()
    val disasterData by viewModel.disasterData.collectAsState(initial = null)
    val pushContentList by viewModel.pushContentList.collectAsState(initial = null)
    viewModel.displaySettings.collectAsState()
    val sugotokuDialogData by viewModel.sugotokuDialogData.collectAsState()
    val activity = LocalActivity.current as AppCompatActivity

    // Restarts whenever isPremium changes and reports the screen as displayed only on a change to
    // true; nothing happens when it becomes false.
    LaunchedEffect(isPremium) {
        if (isPremium) {
            onDisplayed()
        }
    }

    // Each new non-null target is pushed to the hours view model and recorded in the main view
    // model as the current data for this tab; a null target leaves both untouched.
    LaunchedEffect(initialTarget) {
        if (initialTarget == null) return@LaunchedEffect
        hoursViewModel.update(initialTarget)
        mainViewModel.setCurrentTabData(tabType, initialTarget)
    }

    // Dispatches one-off navigation events emitted by the view model
    LaunchedEffect(Unit) {
        // The collector runs for as long as DaysForecast stays in composition. Events are handled
        // one at a time, and showSnackbar suspends until its snackbar goes away, so any event that
        // follows a snackbar waits until then.
        launch {
            viewModel.navigationEvent.collect { event ->
                when (event) {
                    is NavigationEvent.ShowSnackbar ->
                        snackbarHostState.showSnackbar(event.message)

                    NavigationEvent.UpdateLocation ->
                        onUpdateLocationIfPossible()

                    is NavigationEvent.ShowHelpDialog ->
                        HelpDialog().create(activity, event.type).show()

                    is NavigationEvent.SugotokuWebView ->
                        onNavigateToSugotokuWebView(event.url)

                    is NavigationEvent.CustomTab ->
                        onOpenCustomTab(event.url)

                    is NavigationEvent.RegisteredIndexesList ->
                        onNavigateToRegisteredIndexesListScreen(
                            event.areaId,
                            event.jisCode,
                            event.amedasCode,
                            event.pointName,
                            event.indexName
                        )

                    NavigationEvent.DisplaySetting ->
                        onNavigateToDisplaySettingScreen()

                    is NavigationEvent.MembershipBrowser ->
                        onNavigateToMembershipBrowserScreen(event.url, event.title)

                    NavigationEvent.DailyWeatherCheck ->
                        onNavigateToDailyWeatherCheckScreen()

                    NavigationEvent.MyTenkiEltavik ->
                        onNavigateToMyTenkiEltavikScreen()

                    NavigationEvent.NotificationSettings ->
                        onNavigateToNotificationSettingsScreen()

                    is NavigationEvent.ForecastReading ->
                        onNavigateToForecastReadingScreen(event.type, event.areaId, event.title)

                    NavigationEvent.Billing ->
                        onNavigateToBillingScreen()

                    NavigationEvent.RewardAdsDialog ->
                        onNavigateToRewardAdsDialog()
                }
            }
        }
    }

    // The delegated property is copied into a local so that it can be smart cast to non-null for
    // the call.
    val currentSugotokuDialogData = sugotokuDialogData
    if (currentSugotokuDialogData != null) {
        // Its three callbacks go, in order, to the dialog click, the campaign click and the
        // dismissal, each handled by the view model.
        SugotokuCampaignInformationDialogScreenView(
            currentSugotokuDialogData,
            { viewModel.onClickSugotokuDialog() },
            { viewModel.onClickSugotokuCampaign() },
            { viewModel.dismissSugotokuDialog() }
        )
    }

    // Composed on every pass; only the dismissal is wired here, and it is sent back to the view
    // model.
    CommonErrorDialog(onDismissRequest = { viewModel.onDismissErrorDialog() })

    // A pull refreshes both models: the view model gets a refresh event, and the hours view model
    // is updated with the same initialTarget, which may be null.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            viewModel.emitRefreshEvent()
            hoursViewModel.update(initialTarget)
        }
    )

    // Starts true, so the scroll-to-top button is hidden until the scroll collector below sets it
    // to false.
    var isScrollTop by remember { mutableStateOf(true) }

    Scaffold(
        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        val coroutineScope = rememberCoroutineScope()
        val scrollState = rememberScrollState()
        // The flow emits the scroll offset in pixels each time it changes; the LaunchedEffect
        // below collects it.
        val scrollValueFlow = snapshotFlow { scrollState.value }
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
                .onGloballyPositioned {
                    // A layout pass on a premium screen that is not yet displayed reports it as
                    // displayed. This covers the case where isPremium was already true before
                    // isDisplayed was reset.
                    if (isPremium && !isDisplayed) {
                        onDisplayed()
                    }
                }
        ) {
            val context = LocalContext.current
            LocalContext.current.getApplication()
            Column {
                val density = LocalDensity.current
                TodayTomorrowHeader(viewModel, viewModel::onClickHeader)
                Box {
                    // Height of the background image in dp. It stays 0.dp until the image has been
                    // laid out, and the spacer further down depends on that value.
                    var backgroundHeight by remember { mutableStateOf(0.dp) }
                    uiState.brineVan?.let { brineVan ->
                        AsyncImage(
                            model = brineVan.backgroundImageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .onGloballyPositioned {
                                    // Converts the measured pixel height to dp with the current
                                    // density and writes it only when it differs, so that an
                                    // unchanged layout does not cause another recomposition.
                                    val height = with(density) { it.size.height.toDp() }
                                    if (backgroundHeight != height) {
                                        backgroundHeight = height
                                    }
                                },
                            contentScale = ContentScale.Crop,
                        )
                    }

                    // Full screen height in pixels, used as the smallest scroll offset at which
                    // the scroll-to-top button appears.
                    val heightPixels = LocalContext.current.resources.displayMetrics.heightPixels
                    val todayTomorrowViewBottom by viewModel.todayTomorrowViewBottom.collectAsState()
                    // Shows the scroll-to-top button once the list has been scrolled far enough
                    LaunchedEffect(Unit) {
                        // The view counts as at the top while the offset is below the larger of
                        // the screen height and the bottom edge of the today/tomorrow view. For
                        // example, with heightPixels 2400 and a bottom edge of 1800, the threshold
                        // is 2400: an offset of 2300 keeps the button hidden, and 2500 shows it.
                        scrollValueFlow.collect { scrollValue ->
                            isScrollTop = scrollValue < maxOf(heightPixels.toFloat(), todayTomorrowViewBottom)
                        }
                    }

                    Column(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .padding(horizontal = 8.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Takes three callbacks. The warn button logs a selection event and then
                        // navigates only when a target point exists. The hourly button resets the
                        // hours pager to its first index, logs the top-level hourly event and
                        // opens the drawer. The position callback reports the view's top and
                        // bottom in parent pixels: a top of 120 and a height of 900 give a bottom
                        // of 1020.
                        TodayTomorrowView(
                            viewModel,
                            isPremium,
                            {
                                FirebaseManager.getInstance()
                                    .sendSelectContentsEvent(SelectContentParams.TOP_WARN_BUTTON)
                                if (initialTarget != null) {
                                    onNavigateToWarnScreen(initialTarget)
                                }
                            },
                            {
                                hoursViewModel.setCurrentIndex(0)
                                logHourlyWeatherSelect(0, true)
                                onDrawerOpen()
                            },
                            { coordinates ->
                                val positionInParent = coordinates.positionInParent()
                                viewModel.setTodayTomorrowViewPosition(
                                    positionInParent.y,
                                    positionInParent.y + coordinates.size.height
                                )
                                Timber.d(
                                    "onGloballyPositionedTodayTomorrowView viewTopPx = ${positionInParent.y}" +
                                        " viewBottomPx = ${positionInParent.y + coordinates.size.height}"
                                )
                            }
                        )

                        // Starts as false, so until the flow first emits, every ad check below
                        // treats ads as shown.
                        val isAdsHidden by viewModel.isAdsHidden.collectAsState(initial = false)
                        // The in-feed ad needs all three conditions: ads not hidden, isPremium
                        // true, and the screen reported as displayed.
                        if (!isAdsHidden && isPremium && isDisplayed) {
                            InfeedAdView(
                                viewModel,
                                {
                                    val bundle = Bundle()
                                    val params = SelectContentParams.HIDE_ADS_TEXT_BUTTON
                                    // Adds the placement name under the event's second parameter
                                    // key, so this hide-ads click can be told apart from hide-ads
                                    // clicks logged elsewhere.
                                    bundle.putString(params.param2Key, "FORECAST_DAYS_INFEED1")
                                    FirebaseManager.getInstance().sendSelectContentsEvent(params, bundle)
                                    viewModel.onClickHideAds()
                                },
                                tabType
                            )
                        }

                        if (DebugConfig.isDebugMode) {
                            DebugMenuButton({ viewModel.onClickDebugMenu() })
                        }

                        // The click is always logged. Navigation to the observation screen follows
                        // only when a target exists and both its amedasCode and prefId are
                        // positive; otherwise the click does nothing more.
                        DaysForecastLivedCard(
                            viewModel,
                            {
                                FirebaseManager.getInstance()
                                    .sendSelectContentsEvent(SelectContentParams.TOP_LIVE_VIEW_BUTTON)
                                initialTarget
                                    ?.takeIf { it.amedasCode > 0 && it.prefId > 0 }
                                    ?.let { onNavigateToTenkijpLivedScreen(it) }
                            }
                        )

                        // The first two callbacks send the same OpenIndexesList event. The third
                        // forwards the clicked item's index type and URL.
                        IndexesCard(
                            viewModel,
                            { viewModel.onEvent(DaysForecastEvent.OpenIndexesList) },
                            { viewModel.onEvent(DaysForecastEvent.OpenIndexesList) },
                            {
                                viewModel.onEvent(
                                    DaysForecastEvent.OpenIndex(indexType = it.indexType, url = it.url)
                                )
                            }
                        )

                        // The help callback bypasses the view model and opens the HELP_ACC help
                        // dialog directly on the activity.
                        ForecastTwoWeekCard(
                            viewModel,
                            viewModel::onClickDaysForecast,
                            { HelpDialog().create(activity, HelpDialog.DialogType.HELP_ACC).show() }
                        )

                        if (uiState.bannerVisibility.isNotificationBannerVisible) {
                            TenkijpBanner(
                                R.drawable.notification_banner,
                                { viewModel.onEvent(DaysForecastEvent.NotificationBannerClick) }
                            )
                        }

                        // The card is left out when either the push content list or its contents
                        // are still null.
                        val contents = pushContentList?.contents
                        if (contents != null) {
                            PushContentCard(
                                contents,
                                { viewModel.onEvent(DaysForecastEvent.OpenPushContentSettings) },
                                { viewModel.onEvent(DaysForecastEvent.ClosePushContents) }
                            )
                        }

                        MembershipContentCard(
                            contents = membershipBannerContents,
                            onClick = { content ->
                                viewModel.onEvent(DaysForecastEvent.MembershipBannerClick(content))
                            }
                        )

                        // Keeps room below the cards for the background image
                        if (uiState.brineVan != null && backgroundHeight != 0.dp) {
                            // Blank box as tall as the measured background image. It is composed
                            // only when a background is set and has been measured, so the
                            // scrollable column grows by that height.
                            Box(
                                Modifier
                                    .height(backgroundHeight)
                                    .fillMaxWidth()
                            )
                        }

                        // The title is resolved once so that the card heading and the title passed
                        // to the reading screen always match.
                        val forecasterDiaryTitle = stringResource(R.string.forecaster_diary_title)
                        if (isDisplayed) {
                            // Composed only after the screen is reported displayed. The last
                            // argument is true only when ads are not hidden, isPremium is true and
                            // debug mode is off.
                            DaysReadingForecasterDiaryCard(
                                viewModel,
                                readingArticles.getOrDefault(ReadingArticleType.FORECASTER_DIARY, emptyList()),
                                forecasterDiaryTitle,
                                {
                                    // A missing target sends area id 0 to the reading screen.
                                    onNavigateToForecastReadingScreen(
                                        ReadingArticleType.FORECASTER_DIARY,
                                        initialTarget?.areaId ?: 0,
                                        forecasterDiaryTitle
                                    )
                                },
                                { viewModel.onEvent(DaysForecastEvent.ForecasterDiaryClick(it)) },
                                { CustomTabLauncher.getInstance().openInCustomTab(context, it.url) },
                                tabType,
                                !isAdsHidden && isPremium && !DebugConfig.isDebugMode
                            )
                        }

                        // Same ad conditions as the in-feed slot, plus debug mode off.
                        if (!isAdsHidden && isPremium && !DebugConfig.isDebugMode && isDisplayed) {
                            RectangleAdCard(viewModel, tabType)
                        }

                        val supplTitle = stringResource(R.string.suppl_title)
                        DaysReadingSupplCard(
                            readingArticles.getOrDefault(ReadingArticleType.SUPPL, emptyList()),
                            supplTitle,
                            {
                                viewModel.onEvent(
                                    DaysForecastEvent.ReadingListClick(ReadingArticleType.SUPPL, supplTitle)
                                )
                            },
                            { viewModel.onEvent(DaysForecastEvent.SupplArticleClick(it)) }
                        )

                        // Copied into a local so that the click lambda below captures this
                        // non-null value.
                        val brineVan = uiState.brineVan
                        if (brineVan != null) {
                            // Only the label is hidden here; the background image itself still
                            // shows whenever brineVan is set.
                            if (!isAdsHidden && !DebugConfig.isDebugMode) {
                                BannerBackgroundSettingCard(
                                    brineVan.bannerImageUrl,
                                    { viewModel.onEvent(DaysForecastEvent.BrineVanClick(brineVan)) },
                                    { viewModel.onEvent(DaysForecastEvent.BrineVanCloseClick) }
                                )
                            }
                        }

                        // Fixed space at the end of the column, below the last card.
                        Spacer(modifier = Modifier.size(30.dp))
                    }

                    // Only the first entry whose isDisplay equals "1" is used, and any later
                    // entries are ignored. The bar is aligned to the bottom start of the enclosing
                    // Box, so it overlays the scrolling column instead of scrolling with it.
                    val disasterEntry = disasterData?.entries?.firstOrNull { it.isDisplay == "1" }
                    if (disasterEntry != null) {
                        EltavikInformationBarView(
                            disasterEntry.type,
                            { viewModel.onEvent(DaysForecastEvent.DisasterBannerClick(disasterEntry)) },
                            Modifier.align(Alignment.BottomStart)
                        )
                    }
                }
            }

            // Bitmap captured from the share view; the share dialog is composed only while it is
            // non-null.
            var shareImage by remember { mutableStateOf<ImageBitmap?>(null) }
            // When the view model clears shareDialogModel, the captured image is dropped during
            // composition as well, which removes the share dialog below.
            if (uiState.shareDialogModel == null && shareImage != null) {
                shareImage = null
            }
            val shareDialogModel = uiState.shareDialogModel
            if (shareDialogModel != null) {
                // Renders the share content off-screen and keeps the captured bitmap
                CaptureComposableToBitmap(
                    BitmapCaptureSpec(320.dp, 490.dp),
                    { bitmap -> shareImage = bitmap.asImageBitmap() }
                ) {
                    ForecastShareDialogView(uiModel = shareDialogModel)
                }
            }
            if (shareImage != null) {
                // The !! is required because a delegated var is not smart cast; the check on the
                // previous line makes the value non-null for this composition.
                ForecastShareDialog(activity, shareImage!!, viewModel)
            }

            // Passed on as a State object rather than a value, so HideAdsDialog reads the current
            // value itself.
            val hideAdsDialogState = viewModel.hideAdsDialogState.collectAsState()
            HideAdsDialog(
                hideAdsDialogState,
                { viewModel.onEvent(DaysForecastEvent.HideAdsDialogPositive) },
                { viewModel.onEvent(DaysForecastEvent.HideAdsDialogNegative) },
                viewModel::onDismissHideAdsDialog
            )

            // The analytics event is sent from composition, each time this branch is composed
            // while the flag is set. Both parameters are lowercased: the type becomes
            // "current_location_rain_cloud_push_notification" and the screen becomes
            // "point_weather_forecast".
            if (uiState.bannerVisibility.isAdditionalContentAppealVisible) {
                val params = SelectContentParams.ADDITIONAL_CONTENT_APPEAL
                val appealType = AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION
                FirebaseManager.getInstance().sendSelectContentsEvent(
                    params,
                    bundleOf(
                        params.param2Key to appealType.name.lowercase(Locale.ROOT),
                        params.param3Key to "POINT_WEATHER_FORECAST".lowercase(Locale.ROOT)
                    )
                )
                // Dismissing the appeal clears the flag in the view model, which removes this
                // branch. A lite plan subscription is reported to the main view model.
                AdditionalContentAppealScreen(
                    type = appealType,
                    onDismiss = { viewModel.setShowAdditionalContentAppeal(false) },
                    onLitePlanSubscribed = mainViewModel::onLitePlanSubscribed,
                )
            }

            DebugViews(viewModel, Modifier.align(Alignment.BottomStart))

            // Placed last in the Box so that it draws above the cards and dialogs declared before
            // it, and centred at the top.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = MaterialTheme.colorScheme.secondary
            )
        }

        // Sits outside the padded Box, so the button is placed against the full Scaffold content
        // area. It fades in when isScrollTop becomes false.
        AnimatedVisibility(
            visible = !isScrollTop,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomEnd
            ) {
                // A click notifies the view model and then animates to offset 0. Once the offset
                // drops below the threshold, the collector sets isScrollTop back to true and the
                // button fades out.
                FloatingActionButton(
                    modifier = Modifier.padding(16.dp),
                    onClick = {
                        viewModel.onClickScrollToTop()
                        coroutineScope.launch { scrollState.animateScrollTo(0) }
                    }
                ) {
                    Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
                }
            }
        }
    }
}

// Renders nothing at the moment.
@Composable
private fun DebugViews(
    viewModel: DaysForecastViewModel,
    modifier: Modifier = Modifier
) {
}

/**
 * Maps an hourly-weather selection to an analytics event and sends it. When isTop is true the
 * index is ignored and the top-level event is sent. Otherwise indexes 0 to 13 choose a per-day
 * event; for example, index 3 with isTop false sends the 03_DAYS_LATER event. Any other index
 * gives null, and nothing is sent.
 */
private fun logHourlyWeatherSelect(
    index: Int,
    isTop: Boolean
) {
    val logEvent = if (isTop) SelectContentParams.TOP_HOURLY_WEATHER_BUTTON else {
        when (index) {
            0 -> SelectContentParams.TOP_HOURLY_WEATHER_TODAY_BUTTON
            1 -> SelectContentParams.TOP_HOURLY_WEATHER_TOMORROW_BUTTON
            2 -> SelectContentParams.TOP_HOURLY_WEATHER_02_DAYS_LATER_BUTTON
            3 -> SelectContentParams.TOP_HOURLY_WEATHER_03_DAYS_LATER_BUTTON
            4 -> SelectContentParams.TOP_HOURLY_WEATHER_04_DAYS_LATER_BUTTON
            5 -> SelectContentParams.TOP_HOURLY_WEATHER_05_DAYS_LATER_BUTTON
            6 -> SelectContentParams.TOP_HOURLY_WEATHER_06_DAYS_LATER_BUTTON
            7 -> SelectContentParams.TOP_HOURLY_WEATHER_07_DAYS_LATER_BUTTON
            8 -> SelectContentParams.TOP_HOURLY_WEATHER_08_DAYS_LATER_BUTTON
            9 -> SelectContentParams.TOP_HOURLY_WEATHER_09_DAYS_LATER_BUTTON
            10 -> SelectContentParams.TOP_HOURLY_WEATHER_10_DAYS_LATER_BUTTON
            11 -> SelectContentParams.TOP_HOURLY_WEATHER_11_DAYS_LATER_BUTTON
            12 -> SelectContentParams.TOP_HOURLY_WEATHER_12_DAYS_LATER_BUTTON
            13 -> SelectContentParams.TOP_HOURLY_WEATHER_13_DAYS_LATER_BUTTON
            else -> null
        }
    }
    // Only a non-null event reaches the analytics call.
    logEvent?.let {
        FirebaseManager.getInstance().sendSelectContentsEvent(it)
    }
}

/**
 * Saves the bitmap through the application context and then opens a share for the resulting Uri.
 * An exception during the save is logged and turned into null, so a failed save ends the method
 * quietly and no share is started.
 */
private fun shareForecastImage2(activity: Activity, bitmap: Bitmap) {
    Timber.d("shareForecastImage() ")

    // ストレージに画像を保存
    val uri: Uri? = runCatching {
        ShareImages.saveImage2(activity.application, bitmap)
    }.onFailure { e ->
        Timber.e(e, "shareForecastImage() エラー: 画像の保存に失敗")
    }.getOrNull()

    // A null Uri, whether returned by the save or produced by a caught failure, stops here.
    uri ?: return

    // シェア
    ShareImages.shareImage(activity, uri)
}

/**
 * Full-screen preview of the captured forecast image with close and share buttons. Both the close
 * button and a dismiss request call onHideShareDialog. Once that leaves shareDialogModel null,
 * DaysForecast clears the captured image, and this dialog leaves composition.
 */
@Composable
fun ForecastShareDialog(
    activity: Activity,
    image: ImageBitmap,
    viewModel: DaysForecastViewModel
) {
    // usePlatformDefaultWidth is false, so the dialog's width comes from the Surface's own padding
    // rather than the platform's dialog width.
    Dialog(
        onDismissRequest = viewModel::onHideShareDialog,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        // Insets the surface by 16.dp on each side, 48.dp at the top and 72.dp at the bottom
        // within the full-screen dialog window.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(top = 48.dp, bottom = 72.dp),
            shape = AlertDialogDefaults.shape,
            color = MaterialTheme.colorScheme.surfaceVariant,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weight gives the image all the height the button row does not use, so a tall
                // bitmap is scaled down and the buttons stay on screen.
                Image(
                    bitmap = image,
                    contentDescription = null,
                    modifier = Modifier.weight(1f)
                )
                Row {
                    IconButton(onClick = viewModel::onHideShareDialog) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                    // Converts the Compose bitmap back to an Android Bitmap, which
                    // shareForecastImage2 saves before sharing.
                    IconButton(onClick = { shareForecastImage2(activity, image.asAndroidBitmap()) }) {
                        Icon(Icons.Filled.Share, contentDescription = null)
                    }
                }
            }
        }
    }
}
