/*
 * Builds the daily-forecast tab screen in Compose, along with the analytics and navigation helpers
 * its taps lead to. DaysForecast gets a DaysForecastViewModel for one tab and point, collects its
 * flows as Compose state, and lays out a Scaffold with pull-to-refresh. Inside are a header whose
 * measured height goes back to the caller, an optional full-area background image, and a scrolling
 * column of forecast, index, reading and banner cards. Share and hide-ads dialogs sit over that
 * column. Click handlers are built by factory functions such as headerActionOne or indexActionOne,
 * which receive the view model, navController or callbacks they need. The internal functions below
 * send a Firebase select-content event and then either open an index page, open the index
 * registration list, or share a bitmap of a view.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import jwa.or.jp.valnoria.appshared.platform.PlatformManager
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.app.dialog.hideads.HideAdsDialog
import jwa.or.jp.valnoria.others.contents.base.AppDialog
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.base.DisposableWithLifecycle
import jwa.or.jp.valnoria.others.contents.forecast.ForecastFragmentDirections
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel
import jwa.or.jp.valnoria.others.contents.settings.indexes.IndexesSettingsFragmentDirections
import jwa.or.jp.valnoria.others.contents.theme.secondaryText
import jwa.or.jp.valnoria.others.contents.theme.WeekColors
import jwa.or.jp.valnoria.others.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.others.model.data.IndexComposeData
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundMode
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.util.IndexesBatchManager
import jwa.or.jp.valnoria.others.util.UtilsKt
import jwa.or.jp.valnoria.others.util.url.UrlUtils
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Composable for one forecast tab page. The default model is created through
 * DaysForecastViewModelFactory with a key from getViewModelKey(tabType, pointData), so each tab
 * and point pair gets its own view model instance in the owner's store rather than sharing one.
 * The Colors passed to the factory are read from the current MaterialTheme and WeekColors at first
 * creation; after that, the keyed instance is reused and the factory is not called again.
 * hoursViewModel is only handed to the forecast card's hourly actions, and activityViewModel feeds
 * the forecast and reading cards.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DaysForecast(
    isCurrentPage: Boolean,
    navController: NavController,
    tabType: ForecastTabType,
    pointData: PointData?,
    onUpdateLocationIfPossible: () -> Unit,
    onDrawerOpen: () -> Unit,
    onGotHeaderHeight: (Dp) -> Unit,
    getTabs: () -> List<Pair<ForecastTabType, PointData?>>,
    activityViewModel: MainViewModel,
    model:
        DaysForecastViewModel = viewModel(factory =
    DaysForecastViewModel.DaysForecastViewModelFactory(
        tabType,
        pointData,
        LocalContext.current.getApplication(),
        DaysForecastViewModel.Colors(
            secondaryTextColor = MaterialTheme.typography.labelSmall.secondaryText().color,
            colorSaturday = WeekColors.saturday,
            colorSunday = WeekColors.sunday,
            )
    ), key = DaysForecastViewModel.getViewModelKey(tabType, pointData)
),
    hoursViewModel:HoursForecastViewModel,
    ) {
    val isDayCardLoading = model.isLoading().collectAsStateWithLifecycle()
    // Drives both the pull-refresh state and the PullRefreshIndicator, so the spinner shows
    // exactly while the view model reports a refresh.
    val isRefreshing = model.isRefreshing().collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Starts as NONE until the flow emits, so the background image and its spacer stay hidden on
    // the first frames.
    val backgroundMode = model.backgroundModeFlow.collectAsState(BackgroundMode.NONE)
    val bgJackData = model.brineVanDataFlow.collectAsState(null)
    // Together with backgroundMode, this decides whether the background image is drawn, and it
    // also gates the banner card further down.
    val isNeedShowBgJack = model.isNeedShowBrineVanFlow().collectAsState(false)
    // The cast requires the composition's context to be an AppCompatActivity itself; any other
    // Context type throws ClassCastException here.
    val context = LocalContext.current as AppCompatActivity

    //表示・非表示
    LaunchedEffect( key1 = isCurrentPage){
        // The effect restarts on every change of isCurrentPage, but it only acts when the page
        // stops being current. Becoming current again does nothing in this effect.
        if(isCurrentPage.not()){
            model.onDisposeAds()
        }
    }

    //現在地タブ更新促進SnackBar
    LaunchedEffect(key1 = Unit, block = {
        launch {
            // Keyed on Unit, so this runs once each time the page enters composition. The child
            // coroutine is cancelled together with the effect when the page leaves composition.
            showUpdateLocationSnackbar(
                viewModel = model,
                snackbarHostState = snackbarHostState,
                onUpdateLocation = onUpdateLocationIfPossible
            )
        }
    })

    //lifecycle
    DisposableWithLifecycle(
        onResume = {
            model.onResume()
        }
    )

    //プルリフレッシュ
    val pullRefreshState =
        rememberPullRefreshState(isRefreshing.value, { model.onRefresh() })

    // The Scaffold's inner padding is applied to the Box below so that content clears the snackbar
    // host area.
    Scaffold(
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }
    ) {
        // pullRefresh sits on the outer Box so a drag anywhere in the page, including the
        // scrolling column, can trigger onRefresh.
        Box(modifier = Modifier
            .padding(it)
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
        ) {
            val localContext = LocalContext.current
            // Taken once here and reused by both index-card actions.
            val application = LocalContext.current.getApplication()

            Column {
                val density = LocalDensity.current

                //位置情報エラーcard
                LocationErrorCard( viewModel = model, onClick = locationErrorRetry(model))

                //ヘッダー
                val onHeaderGlobalPositioned = remember(onGotHeaderHeight, density) {
                    // Remembered so that the positioned callback keeps its identity across
                    // recompositions. It is rebuilt only when the height callback or the density
                    // used for the px-to-dp conversion changes.
                    headerSizeChanged(
                        onGotHeaderHeight, density
                    )
                }
                // The header is measured through onGloballyPositioned so the parent can learn its
                // height in dp.
                HeaderItem(
                    viewModel = model,
                    onClick1 = headerActionOne(pointData, model, navController),
                    onClick2 = headerActionTwo(pointData, navController),
                    modifier = Modifier.onGloballyPositioned(onHeaderGlobalPositioned),
                )


                //背景画像は全体に関わる
                //contentscaleはcrop
                Box {

                    // Holds a dp value written by the background image's positioned callback and
                    // read as the spacer height below the forecast card. Because it is Compose
                    // state, each write recomposes the spacer.
                    val backgroundImgTop = remember { mutableStateOf(0.dp) }
                    // The image needs background mode ON and the flag saying the background should
                    // be shown. The spacer below checks only the mode, so with mode ON and the
                    // flag false, the spacer keeps the last stored height (0.dp at first).
                    if (backgroundMode.value == BackgroundMode.ON && isNeedShowBgJack.value) {

                        val bannerUrl = bgJackData.value?.backgroundImageUrl
                        // Keyed on the state object itself, which remember keeps stable, so in
                        // practice this rebuilds only when density changes.
                        val imgPositioned = remember(density, backgroundImgTop) {
                            backgroundImageSizeChanged(density,backgroundImgTop)
                        }
                        // Drawn first inside the Box, so it sits behind the scrolling column and
                        // fills the whole area, cropped to fit.
                        AsyncImage(
                            model = bannerUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .onGloballyPositioned(imgPositioned),
                            contentScale = ContentScale.Crop
                        )
                    }

                    //カード類が上追加されていく
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                    ) {
                        //天気予報カード
                        ForecastCard(
                            model,
                            activityViewModel,
                            forecastActionOne(model),
                            forecastActionTwo(context),
                            forecastActionThree(model),
                            forecastActionFour(hoursViewModel, onDrawerOpen),
                            forecastActionFive(hoursViewModel, onDrawerOpen),
                            forecastActionSix(model, getTabs)
                        )

                        //背景モードがONの場合は背景画像の分のスペースを空ける
                        if (backgroundMode.value == BackgroundMode.ON) {
                            // Empty box that pushes the index cards down so the background image
                            // is visible between the forecast card and the indexes.
                            Box(
                                modifier = Modifier
                                    .height(backgroundImgTop.value)
                                    .fillMaxWidth()
                            )
                        }
                        //指数カード
                        IndexesCard(
                            viewModel = model,
                            onClick = indexActionOne(application, pointData, model, navController),
                            onDebugClick = indexActionTwo(application, pointData, model, navController),
                            onReader = indexActionThree(LocalContext.current, navController),
                            modifier = Modifier.padding(bottom = 16.dp),
                        )


                        //読み物card
                        DaysReadingCard(
                            viewModel = model,
                            weatherReadingData= activityViewModel,
                            onClickDetail = readingActionOne(navController),
                            onDebugClick = readingActionTwo(context = LocalContext.current, navController =navController),
                            onReader = readingActionThree(LocalContext.current),
                            onSetAdsShowState = readingActionFour(model, getTabs),
                            onSetAdsGoneState = readingActionFive(model, getTabs),
                            modifier = Modifier.padding(bottom = 16.dp),
                        )

                        //天気jackのbannerがある場合
                        val isAdsHidden = model.isAdsHidden().collectAsState(initial = false)
                        // Read once into a local so the null check and the URL refer to the same
                        // snapshot of the state.
                        val jackData = bgJackData.value
                        jackData?.bannerImageUrl?.let {
                            // The banner card appears only when there is a banner URL, the
                            // background flag is set, ads are not hidden, and the platform is not
                            // the Sugotoku one.
                            if(
                                isNeedShowBgJack.value
                                && isAdsHidden.value.not()
                                && PlatformManager.isSugotoku().not()) {
                                BannerBackgroundSettingCard(
                                    bannerUrl = it,
                                    bannerClick = bannerSettingsActionOne(activity = context, data = bgJackData),
                                    removeBannerClick = bannerSettingsActionTwo(navController),
                                    modifier = Modifier.padding(bottom = 16.dp),
                                )
                            }
                        }
                    }//column
                }//box
            }//column

            //シェアボタン表示
            val share = model.shareDialogVisible.collectAsState()
            // Everything inside this branch enters composition when the share flag turns true and
            // leaves when it turns false.
            if (share.value) {
                // Keyed on Unit inside the if, so it runs again each time the dialog opens and is
                // cancelled when the dialog closes.
                LaunchedEffect(key1 = Unit, block = { shareDialogEffect(model) })
                // One ComposeView, created with the page's context, is passed to both the dialog
                // content and its buttons so that both work on the same view instance.
                val composeView = remember { ComposeView(localContext) }
                val bg = MaterialTheme.colorScheme.surfaceVariant
                // With usePlatformDefaultWidth off, the dialog width is set by the 16dp horizontal
                // padding instead of the platform default.
                AppDialog(
                    onDismissRequest = shareDialogDismiss(model),
                    content = {
                        shareDialogContent(viewModel = model, activity = context, contentView = composeView)
                    },
                    title = "天気をシェアしよう",
                    confirmButton = {
                        shareDialogButtons(viewModel = model, view = composeView)
                    },
                    modifier = Modifier.padding(vertical = 48.dp, horizontal = 16.dp),
                    properties = DialogProperties(
                        usePlatformDefaultWidth = false,
                    ),
                    containerColor = bg,
                )
            }

            //広告削除案内
            HideAdsDialog(
                hideAdsDialogParams = model.hideAdsDialogVisible.collectAsState(),
                onGotoStore = hideAdsOne(model, navController),
                onCancel = hideAdsTwo(model, navController),
                onDismiss = hideAdsThree(model)
            )

            //debug
            DebugViews(model, modifier = Modifier.align(Alignment.BottomStart))

            // Placed last in the Box, so the indicator draws above the cards and dialogs' anchor
            // content at the top center.
            PullRefreshIndicator(
                refreshing = isRefreshing.value, state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter),
                contentColor = MaterialTheme.colorScheme.secondary,
            )
        }//box
    }//scaffold
}//composable

/**
 * Emits no UI; the caller still aligns it at bottom start.
 */
@Composable
private fun DebugViews(model: DaysForecastViewModel, modifier: Modifier = Modifier) {
    // 現在は何も表示しない
}

/**
 * Chooses an analytics event for a forecast button tap. The hours-button flag takes precedence
 * over the day. For example, (3, false) sends the 03_DAYS_LATER event, (3, true) sends
 * TOP_HOURLY_WEATHER_BUTTON, and 14 or a negative day gives null, so nothing is sent.
 */
internal fun onForecastButtonClicked(afterNDay: Int, isHoursButton: Boolean = false) {
    val contentParam = if (isHoursButton) {
        SelectContentParams.TOP_HOURLY_WEATHER_BUTTON
    } else {
        when (afterNDay) {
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
    // A null parameter skips the event and the function returns without further effect.
    contentParam?.let {
        FirebaseManager.getInstance().sendSelectContentsEvent(it)
    }

}

/**
 * Sends the select-content event for the tapped index type, then opens the index URL. Index types
 * not listed map to null: they send no event but still open the URL.
 */
internal fun Context.onIndexItemClicked(data: IndexComposeData, navController: NavController) {
    val contents = when (data.indexType) {
        IndexesType.pollen -> SelectContentParams.TOP_INDEXES_POLLEN_BUTTON
        IndexesType.particulate_matter -> SelectContentParams.TOP_INDEXES_PM25_BUTTON
        IndexesType.heatstroke -> SelectContentParams.TOP_INDEXES_HEATSTROKE_BUTTON
        IndexesType.heat_shock -> SelectContentParams.TOP_INDEXES_HEATSHOCK_BUTTON
        IndexesType.uv_index_ranking -> SelectContentParams.TOP_INDEXES_UV_BUTTON
        IndexesType.leisure -> SelectContentParams.TOP_INDEXES_LEISURE_BUTTON
        IndexesType.self_temp -> SelectContentParams.TOP_INDEXES_SELF_TEMP_BUTTON
        IndexesType.cloth_dried -> SelectContentParams.TOP_INDEXES_CLOTH_DRIED_BUTTON
        IndexesType.throat_lozenge -> SelectContentParams.TOP_INDEXES_THROAT_LOZENGE_BUTTON
        IndexesType.starry_sky -> SelectContentParams.TOP_INDEXES_STARRY_SKY_BUTTON
        IndexesType.umbrella -> SelectContentParams.TOP_INDEXES_UMBRELLA_BUTTON
        IndexesType.odekake -> SelectContentParams.TOP_INDEXES_ODEKAKE_BUTTON
        IndexesType.carwashing -> SelectContentParams.TOP_INDEXES_CARWASHING_BUTTON
        IndexesType.dress -> SelectContentParams.TOP_INDEXES_DRESS_BUTTON
        IndexesType.sleep -> SelectContentParams.TOP_INDEXES_SLEEP_BUTTON
        IndexesType.skin_spot -> SelectContentParams.TOP_INDEXES_SKIN_SPOT_BUTTON
        IndexesType.beer -> SelectContentParams.TOP_INDEXES_BEER_BUTTON
        IndexesType.sweat -> SelectContentParams.TOP_INDEXES_SWEAT_BUTTON
        IndexesType.ice_cream -> SelectContentParams.TOP_INDEXES_ICE_CREAM_BUTTON
        IndexesType.reibo -> SelectContentParams.TOP_INDEXES_REIBO_BUTTON
        IndexesType.disinfect -> SelectContentParams.TOP_INDEXES_DISINFECT_BUTTON
        IndexesType.discomfort -> SelectContentParams.TOP_INDEXES_DISCOMFORT_INDEX_BUTTON
        IndexesType.mosquito -> SelectContentParams.TOP_INDEXES_MOSQUITO
        IndexesType.frost -> SelectContentParams.TOP_INDEXES_FROST_BUTTON
        IndexesType.cough -> SelectContentParams.TOP_INDEXES_COUGH_BUTTON
        IndexesType.quilt -> SelectContentParams.TOP_INDEXES_QUILT_BUTTON
        IndexesType.danbo -> SelectContentParams.TOP_INDEXES_DANBO_BUTTON
        IndexesType.hot_pot -> SelectContentParams.TOP_INDEXES_HOT_POT_BUTTON
        IndexesType.freezing_water -> SelectContentParams.TOP_INDEXES_FREEZING_WATER_BUTTON
        IndexesType.skin_dried -> SelectContentParams.TOP_INDEXES_SKIN_DRIED_BUTTON
        else -> null
    }
    contents?.let {
        FirebaseManager.getInstance().sendSelectContentsEvent(it)
    }
    // On Sugotoku, the URL's domain is replaced with the R.string.web_domain value and opened in
    // the in-app web view destination. Everywhere else, the unchanged URL opens in a Chrome Custom
    // Tab.
    if (PlatformManager.isSugotoku()) {
        val dir = ForecastFragmentDirections.actionAnywhereToSugotokuWebViewFragment(
            UrlUtils.replaceDomainInUrl(data.url, getString(R.string.web_domain))
        )
        navController.navigate(dir)
    } else {
        MyChromeCustomTab.getInstance().launch(this, data.url)
    }
}

/**
 * Opens the registered-indexes list for a point or for batch mode. The add-button event is sent
 * before any check, so it is recorded even when nothing is opened.
 */
internal fun Application.onAddNewIndexClicked(
    pointData: PointData?,
    forecastTabType: ForecastTabType?,
    navController: NavController,
) {
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_INDEXES_ADD_BUTTON)
    // With no point, nothing is navigated to.
    if (pointData == null) return
    val isBatch = IndexesBatchManager.get(this)
    // Batch mode passes -1 instead of the point's managedId.
    val pointId = if (isBatch) -1 else pointData.managedId
    // Reads the batch flag a second time rather than reusing isBatch. In batch mode the name is
    // null; otherwise the current-location tab gets the fixed label and any other tab gets the
    // point's jisName.
    val pointName = if (IndexesBatchManager.get(this)) {
        null
    } else {
        if (forecastTabType == ForecastTabType.CURRENT_LOCATION) {
            "現在地"
        } else {
            pointData.jisName
        }
    }

    // A null tab type returns here, after the values above are computed but before navigating.
    if (forecastTabType == null) return
    val dir = IndexesSettingsFragmentDirections.actionAnywhereToRegisteredIndexesListFragment(
        isBatch,
        pointId,
        pointName,
        forecastTabType
    )
    navController.navigate(dir)
}

/**
 * Shares a snapshot of the view as an image. The bitmap arrives through a callback, is saved
 * through the application context to get a Uri, and is then passed to the share helper.
 */
internal fun Activity.shareForecastImage(view: View) {
    Timber.d("shareForecastImage() ")
    UtilsKt.createBitmapFromView(view){ ret ->
        val uri = UtilsKt.saveImage(application,ret)
        // If the image could not be saved, the callback returns without sharing.
        uri ?: return@createBitmapFromView
        UtilsKt.shareImage(this,uri)
    }
}
