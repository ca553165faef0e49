/*
 * Builds the forecast tab screen: a loading spinner, a tab row plus pager with one page per
 * forecast point, or an empty scaffold with only the bottom bar. State comes from
 * ForecastViewModel's uiState, and page changes are mirrored both ways between the pager and the
 * view model's tabPosition. The pager's current page also feeds HoursForecastViewModel, whose
 * hourly detail sheet is opened by a local showDialog flag that also pauses or resumes that view
 * model. A separate content-action flow can overlay an additional-content appeal or a store review
 * dialog. The view model receives the launch intent before point tabs are prepared.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.app.bottomnavigation.BottomNavigationBar
import jwa.or.jp.valnoria.others.contents.base.AppTextButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.base.AppDialog
import jwa.or.jp.valnoria.others.contents.base.AppProgressBar
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursViewModelFactory
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursView
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalContentAppealScreen
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import app.resources2.AccountStateHolder
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import kotlinx.coroutines.launch

@Composable
fun ForecastScreenView(
    onNavigateToWarnScreen: (PointData) -> Unit,
    onNavigateToLivedWeatherChart: (PointData) -> Unit,
    onNavigateToForecastReadingScreen: (ReadingArticleType, Int, String) -> Unit,
    onNavigateToSugotokuWebView: (String) -> Unit,
    onNavigateToRegisteredIndexListScreen: (ForecastPointType?, String?, String?, String?, String?) -> Unit,
    onNavigateToSettingScreen: () -> Unit,
    onNavigateToSharedBrowserScreen: (String, String?) -> Unit,
    onNavigateToRegisteredUserDailyWeatherCheckScreen: () -> Unit,
    onNavigateToEltavik: () -> Unit,
    onLaunchPushNotificationRegisterScreen: () -> Unit,
    onLaunchPurchaseManagerScreen: () -> Unit,
    onLaunchMembershipOfferScreen: () -> Unit,
    onLaunchTerms: () -> Unit,
    forecastViewModel: ForecastViewModel = viewModel(
        factory = ForecastViewModel.Factory(
            LocalContext.current.applicationContext as Application
        )
    ),
    hoursViewModel: HoursForecastViewModel = viewModel(
        factory = HoursViewModelFactory(
            LocalContext.current.applicationContext as Application
        )
    ),
    mainViewModel: MainViewModel,
    onNavigate: (ScreenParameter) -> Unit = {},
) {
    // Drives the three-way choice further down: isLoading wins over tabs, and an empty tab list
    // with no loading falls through to the bare scaffold.
    val forecastUiState by forecastViewModel.uiState.collectAsState()
    val snackBarHost = remember{ SnackbarHostState() }
    // Single source of truth for the hourly detail sheet. It is set by a page's
    // onShowHourlyWeatherDetail, cleared by page changes, back presses and the sheet's dismiss,
    // and watched to pause or resume hoursViewModel.
    var showDialog by remember { mutableStateOf(false) }
    // Lives here rather than in a page, so every pager page sees the same value and any page can
    // change it through setLoadingVisible.
    var isLoadingPlayStore by remember { mutableStateOf(false) }
    val dailyWeatherCheckButtonState by forecastViewModel.dailyWeatherCheckButtonUiState.collectAsState()
    val bottomNavigationState by mainViewModel.bottomNavigationMenuState.collectAsState()
    val context = LocalContext.current
    // Throws if the composition has no Activity; the Activity supplies the launch intent and
    // the navigation events below.
    val activity = LocalActivity.current as Activity

    // Runs once each time this screen enters composition. The intent is handed over before the
    // two collectors start, and those collectors then run side by side.
    LaunchedEffect(Unit) {
        // Must come first, so the view model already holds the intent when preparePointTabs builds
        // the tabs in the second child coroutine.
        forecastViewModel.setIntent(activity.intent)
        // Each time the permission callback reports a grant, the location refresh is requested; a
        // denial does nothing.
        launch { mainViewModel.onLocationPermissionChanged{ isCurrentLocationPermissionGranted -> if (isCurrentLocationPermissionGranted) forecastViewModel.onUpdateLocationIfPossible() } }
        launch { forecastViewModel.preparePointTabs() }
    }

    /* onResume onStart */
    LifecycleResumeEffect(Unit) {
        // Runs on every resume, not only the first. The pause-or-dispose block clears the flag
        // again, so each resume starts with the flag reset.
        forecastViewModel.onResume()
        onPauseOrDispose { forecastViewModel.resetPropDataSendFlag() }
    }
    // Called on every ON_START, so returning from the background triggers onStart again before the
    // matching resume.
    LifecycleEventEffect(Lifecycle.Event.ON_START) { forecastViewModel.onStart() }

    /* 追加コンテンツのアピール */
    val contentAppealUiState by forecastViewModel.contentActionFlow.collectAsState()
    // Exhaustive over the section states plus null, so a new ForecastSection type needs its own
    // branch here.
    when (contentAppealUiState) {
        is ForecastSection.AdditionalContent -> {
            // Sent from the composable body rather than an effect, so it is sent on every
            // recomposition of this branch. The third parameter is "main_menu" after lowercase().
            FirebaseManager.getInstance().sendSelectContentsEvent(
                SelectContentParams.ADDITIONAL_CONTENT_APPEAL,
                bundleOf(
                    SelectContentParams.ADDITIONAL_CONTENT_APPEAL.param2Key to (contentAppealUiState as ForecastSection.AdditionalContent).type.contentName,
                    SelectContentParams.ADDITIONAL_CONTENT_APPEAL.param3Key to "MAIN_MENU".lowercase(),
                )
            )
            // Stays on screen until onDismiss clears the content action, which moves the flow off
            // AdditionalContent.
            AdditionalContentAppealScreen(
                type = (contentAppealUiState as ForecastSection.AdditionalContent).type,
                onDismiss = { forecastViewModel.clearContentAction() },
                onEvent = { url, source -> onNavigateToSharedBrowserScreen(url, source) },
                onLitePlanSubscribed = mainViewModel::onLitePlanSubscribed,
            )
        }

        // The dialog dismisses only through its own onDismissRequest, which clears the content
        // action.
        ForecastSection.ShowStoreReview -> {
            StoreReviewDialog(
                context = context,
                onDismissRequest = { forecastViewModel.clearContentAction() },
            )
        }

        ForecastSection.Idle, ForecastSection.Empty -> {
            // Idle and Empty show nothing and are cleared at once so the next appeal state can arrive.
            forecastViewModel.clearContentAction()
        }

        // A null action draws nothing and, unlike Idle and Empty, is not cleared.
        null -> {}
    }

    when {
        // The bar is centred by its own align, so the box's TopStart alignment does not affect
        // where it appears.
        forecastUiState.isLoading -> {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                AppProgressBar(modifier = Modifier.align(Alignment.Center))
            }
        }

        // Everything remembered in this branch, including the pager state and the effects below,
        // is dropped when loading starts again or the tabs become empty, and is rebuilt on return.
        forecastUiState.tabs.isNotEmpty() -> {
            val coroutineScope = rememberCoroutineScope()

            // pageCount is a lambda that reads tabs.size on each use, so the pager follows changes
            // to the tab list without a new pager state.
            val pagerState = rememberPagerState(initialPage = 0, pageCount = { forecastUiState.tabs.size })

            // Keyed on Unit, so the four collectors start once each time this branch enters
            // composition and are cancelled when it leaves.
            LaunchedEffect(Unit) {
                launch {
                    // Syncs the view model to the pager. Example: tabPosition becomes 2 while page
                    // 0 shows, so the pager scrolls to 2. The collector below then reports page 2
                    // back, which equals tabPosition, so the loop stops.
                    snapshotFlow { forecastUiState.tabPosition }.collect { index ->
                        if (pagerState.currentPage != index) {
                            pagerState.scrollToPage(index)
                        }
                    }
                }
                launch {
                    // Syncs the pager to the view model. Each settled page closes the hourly
                    // sheet, stores the position and hands that tab's PointData to hoursViewModel.
                    // getOrNull skips the update if the page is past the current tab list.
                    snapshotFlow { pagerState.currentPage }.collect { page ->
                        showDialog = false
                        forecastViewModel.setTabPosition(page)
                        forecastUiState.tabs.getOrNull(page)?.let { item -> hoursViewModel.update(item.second) }
                    }
                }
                launch {
                    // Suspends for as long as this branch is composed, turning view-model
                    // navigation events into these callbacks or snackbar messages.
                    forecastViewModel.collectNavigationEvents(
                        activity = activity,
                        snackbarHostState = snackBarHost,
                        onNavigateToTermOfUseScreen = onLaunchTerms,
                        onNavigateToDailyWeatherCheckScreen = onNavigateToRegisteredUserDailyWeatherCheckScreen,
                        onNavigateToMembershipBrowserScreen = onNavigateToSharedBrowserScreen,
                        onNavigateToSugotokuWebViewScreen = onNavigateToSugotokuWebView,
                        context = context,
                    )
                }
                launch {
                    // snapshotFlow emits the current value first, so hoursViewModel starts paused
                    // while the sheet is closed and is resumed only while it is visible.
                    snapshotFlow { showDialog }.collect { visible -> if (visible) hoursViewModel.resume() else hoursViewModel.pause() }
                }
            }

            // Execute when the back key is pushed
            BackHandler(showDialog) {
                if (showDialog) {
                    showDialog = false
                }
            }

            val isMemberSyncLoading by AccountStateHolder.loading.collectAsState()
            LaunchedEffect(isMemberSyncLoading) {
                // The effect restarts on each change of the loading flag. A change to false
                // returns at once, and a change to true reloads auth state and then sets the flag
                // false itself.
                if (!isMemberSyncLoading) return@LaunchedEffect
                forecastViewModel.loadAuthState()
                AccountStateHolder.setLoading(false)
            }

            Scaffold(
                topBar = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.primary)
                            .windowInsetsPadding(WindowInsets.statusBars),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The indicator indexes tabPositions by tabPosition, so tabPosition must
                        // be a valid index into tabs or the lookup throws.
                        ScrollableTabRow(
                            selectedTabIndex = forecastUiState.tabPosition,
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = MaterialTheme.colorScheme.onPrimary,
                            edgePadding = 0.dp,
                            modifier = Modifier
                                .height(56.dp)
                                .weight(1f)
                                .background(MaterialTheme.colorScheme.primary),
                            indicator = { tabPositions ->
                                TabRowDefaults.SecondaryIndicator(
                                    modifier = Modifier.tabIndicatorOffset(tabPositions[forecastUiState.tabPosition]),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                )
                            },
                            divider = {},
                        ) {
                            // A tap only updates the view model. The pager then scrolls through
                            // the tabPosition collector above, and the page collector closes the
                            // sheet and updates hoursViewModel.
                            forecastUiState.tabs.forEachIndexed { index, item ->
                                Tab(
                                    selected = forecastUiState.tabPosition == index,
                                    onClick = { coroutineScope.launch { forecastViewModel.setTabPosition(index) } },
                                    text = { Text(text = getTabTitle(item)) },
                                    icon = {
                                        Icon(
                                            painter = painterResource(getPointTypeIcon(item.first)),
                                            contentDescription = null,
                                        )
                                    },
                                )
                            }
                        }
                        // The settings button does not navigate here; it passes
                        // ScreenParameter.DisplaySettingScreen to the caller's onNavigate.
                        IconButton(
                            onClick = { onNavigate(ScreenParameter.DisplaySettingScreen) },
                            modifier = Modifier
                                .padding(8.dp)
                                .size(32.dp)
                        ) {
                            // Decorative only, since contentDescription is null.
                            Icon(
                                imageVector = Icons.Filled.Settings,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onPrimary,
                            )
                        }
                    }
                },
                bottomBar = { BottomNavigationBar(Modifier.fillMaxWidth(), bottomNavigationState) },
                snackbarHost = { SnackbarHost(hostState = snackBarHost) }
            ) { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.TopStart,
                ) {

                    // Each page gets its own tab entry through tabs[page], while all pages share
                    // one ForecastViewModel and one HoursForecastViewModel.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxSize()
                    ) { page ->
                        ForecastMainDisplay(
                            page = page,
                            pagerState = pagerState,
                            forecastViewModel = forecastViewModel,
                            onNavigateToWarnScreen = onNavigateToWarnScreen,
                            onNavigateToTenkijpLivedScreen = onNavigateToLivedWeatherChart,
                            onNavigateToForecastReadingScreen = onNavigateToForecastReadingScreen,
                            onNavigateToSugotokuWebViewScreen = onNavigateToSugotokuWebView,
                            context = context,
                            onNavigateToRegisteredIndexesListScreen = onNavigateToRegisteredIndexListScreen,
                            onNavigateToDisplaySettingScreen = onNavigateToSettingScreen,
                            onNavigateToMembershipBrowserScreen = onNavigateToSharedBrowserScreen,
                            onNavigateToDailyWeatherCheckScreen = onNavigateToRegisteredUserDailyWeatherCheckScreen,
                            onNavigateToMyTenkiEltavikScreen = onNavigateToEltavik,
                            onNavigateToNotificationSettingsScreen = onLaunchPushNotificationRegisterScreen,
                            onNavigateToBillingScreen = onLaunchPurchaseManagerScreen,
                            onNavigateToRewardAdsDialog = onLaunchMembershipOfferScreen,
                            hoursViewModel = hoursViewModel,
                            mainViewModel = mainViewModel,
                            currentForecastData = forecastUiState.tabs[page],
                            isLoadingPlayStore = isLoadingPlayStore,
                            setLoadingVisible = { visible -> isLoadingPlayStore = visible },
                            onShowHourlyWeatherDetail = { showDialog = true },
                        )
                    }
                }

                // 天気チェックボタン
                if (dailyWeatherCheckButtonState.isVisible) {
                    // The click passes the clickAction held in the current button state, so the
                    // view model decides what the button does; the second lambda hides the button.
                    DailyWeatherCheckButton(
                        dailyWeatherCheckButtonState,
                        { forecastViewModel.onDailyWeatherCheckButtonClick(dailyWeatherCheckButtonState.clickAction) },
                        { forecastViewModel.closeDailyWeatherCheckButton() })
                }

                // Placed outside the padded Box, so unlike the pager it does not receive the
                // Scaffold's paddingValues. Closing it through onDismiss logs an analytics event
                // first, while back presses and page changes close it without logging.
                HoursView(
                    viewModel = hoursViewModel,
                    snackbarHostState = snackBarHost,
                    isVisible = showDialog,
                    onDismiss = {
                        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HOURLY_WEATHER_DETAIL_CLOSE_BUTTON)
                        showDialog = false
                    },
                    onAdLoad = { hoursViewModel.resetAdState() },
                    onAdBind = { adView -> hoursViewModel.loadAd3(adView) }
                )
            }
        }

        else -> {
            // Neither loading nor any tabs, so only the bottom navigation remains usable.
            Scaffold(
                bottomBar = {
                    BottomNavigationBar(Modifier.fillMaxWidth(), bottomNavigationState)
                },
            ) {}
        }
    }
}

/**
 * Three stacked buttons: one opens the store page, one only dismisses, and one opens the feedback
 * form in a custom tab. Only the middle button dismisses the dialog.
 */
@Composable
private fun StoreReviewDialog(
    context: Context,
    onDismissRequest: () -> Unit,
) {
    AppDialog(
        modifier = Modifier.fillMaxWidth(),
        onDismiss = onDismissRequest,
        title = stringResource(R.string.store_review_dialog_title),
        content = { Text(text = stringResource(R.string.store_review_dialog_message)) },
        buttons = {
            Column(horizontalAlignment = Alignment.End) {
                // Read here during composition because the onClick lambda below is not composable
                // and cannot call stringResource.
                val storeUrl = stringResource(R.string.store_review_url)
                // Starts an ACTION_VIEW intent for the store URL with FLAG_ACTIVITY_SINGLE_TOP.
                // The dialog stays shown after the launch.
                AppTextButton(
                    text = stringResource(R.string.store_review_button_review),
                    margin = MarginSize.Medium,
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        context.startActivity(intent)
                    },
                )
                AppTextButton(
                    text = stringResource(R.string.store_review_button_later),
                    margin = MarginSize.Large,
                    onClick = onDismissRequest,
                )
                // Builds the form URL through context.getString because this runs in a click
                // handler, appends the fixed suffix, and leaves the dialog open.
                AppTextButton(
                    text = stringResource(R.string.store_review_button_feedback),
                    margin = MarginSize.Large,
                    onClick = {
                        val url = context.getString(R.string.feedback_form_url) + "2.35.0"
                        CustomTabLauncher.getInstance().openInCustomTab(context, url)
                    },
                )
            }
        },
    )
}

/**
 * The when has no else, so these four branches must cover ForecastPointType; a new point type
 * needs its own icon here before this compiles.
 */
private fun getPointTypeIcon(type: ForecastPointType): Int =
    when (type) {
        ForecastPointType.CURRENT_LOCATION -> R.drawable.ic_point_current_location
        ForecastPointType.HOME -> R.drawable.ic_point_home
        ForecastPointType.REGISTERED_CITY -> R.drawable.ic_point_city
        ForecastPointType.REGISTERED_FACILITY -> R.drawable.ic_point_facility
    }

/**
 * Example: a CURRENT_LOCATION tab whose jisName is "X" shows "X(現在地)", a HOME tab shows "X(自宅)",
 * and a registered city or facility shows just "X". A missing PointData gives an empty title for
 * any type.
 */
private fun getTabTitle(pointTypeWithCityData: Pair<ForecastPointType, PointData?>): String {
    val type = pointTypeWithCityData.first
    if (type == ForecastPointType.CURRENT_LOCATION) {
        return pointTypeWithCityData.second?.let { "${it.jisName}(現在地)" } ?: ""
    }
    if (type == ForecastPointType.HOME) {
        return pointTypeWithCityData.second?.let { "${it.jisName}(自宅)" } ?: ""
    }
    return pointTypeWithCityData.second?.jisName ?: ""
}
