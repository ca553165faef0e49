/*
 * Renders one page of the forecast pager by handing everything to DaysForecast. It reads the
 * forecast view model's ui state, turns each membership banner into a
 * MembershipBannerContentUiModel, and passes the navigation callbacks through unchanged. There are
 * two exceptions: the custom tab opener binds the given context, and the registered-indexes
 * callback adds the page's tab type and turns its ids into strings. The page also keeps one
 * remembered flag that DaysForecast sets through onDisplayed.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.banner.MembershipBannerContentUiModel
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.forecast.daysforecast.DaysForecast
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType

/**
 * One page of the forecast pager: the days forecast of the point at [page].
 * The view model only passes on banners that are not under maintenance, so each is shown as Normal.
 */
@Composable
fun ForecastMainDisplay(
    page: Int,
    pagerState: PagerState,
    forecastViewModel: ForecastViewModel,
    onNavigateToWarnScreen: (PointData) -> Unit,
    onNavigateToTenkijpLivedScreen: (PointData) -> Unit,
    onNavigateToForecastReadingScreen: (ReadingArticleType, Int, String) -> Unit,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
    context: Context,
    onNavigateToRegisteredIndexesListScreen: (ForecastPointType?, String?, String?, String?, String?) -> Unit,
    onNavigateToDisplaySettingScreen: () -> Unit,
    onNavigateToMembershipBrowserScreen: (String, String?) -> Unit,
    onNavigateToDailyWeatherCheckScreen: () -> Unit,
    onNavigateToMyTenkiEltavikScreen: () -> Unit,
    onNavigateToNotificationSettingsScreen: () -> Unit,
    onNavigateToBillingScreen: () -> Unit,
    onNavigateToRewardAdsDialog: () -> Unit,
    hoursViewModel: HoursForecastViewModel,
    mainViewModel: MainViewModel,
    currentForecastData: Pair<ForecastPointType, PointData>,
    isLoadingPlayStore: Boolean,
    setLoadingVisible: (Boolean) -> Unit,
    onShowHourlyWeatherDetail: () -> Unit,
) {
    // collectAsState subscribes for as long as this page is composed, so each new uiState value
    // recomposes the page and rebuilds the banner list passed below.
    val uiState by forecastViewModel.uiState.collectAsState()
    // Starts false and becomes true once DaysForecast calls onDisplayed, and nothing here sets it
    // back. remember keeps it only while this page stays in composition, so a page that leaves
    // composition starts again at false.
    var isDisplayed by remember { mutableStateOf(false) }
    // first is the tab type and second the point. Both go to DaysForecast, and the tab type also
    // goes to the indexes callback.
    val (tabType, pointData) = currentForecastData
    // isPremium is true only for the pager's current page: with page = 2 it is true while
    // currentPage is 2 and false after a swipe to 3. The indexes callback passes tabType first,
    // then areaId and jisCode as strings, then pointName and indexName. amedasCode is not passed
    // on.
    DaysForecast(
        isPremium = pagerState.currentPage == page,
        tabType = tabType,
        initialTarget = pointData,
        membershipBannerContents = uiState.membershipBannerContents.map { banner ->
            MembershipBannerContentUiModel(
                membershipContentType = banner.membershipContentType,
                imageUrl = banner.bannerImageURL,
                imageWidth = banner.bannerImageSize.width,
                imageHeight = banner.bannerImageSize.height,
                bannerLink = banner.bannerLink,
                contentState = MembershipBannerContentUiModel.MembershipContentState.Normal,
            )
        },
        onUpdateLocationIfPossible = forecastViewModel::onUpdateLocationIfPossible,
        onDrawerOpen = onShowHourlyWeatherDetail,
        onNavigateToWarnScreen = onNavigateToWarnScreen,
        onNavigateToTenkijpLivedScreen = onNavigateToTenkijpLivedScreen,
        onNavigateToForecastReadingScreen = onNavigateToForecastReadingScreen,
        onNavigateToSugotokuWebView = onNavigateToSugotokuWebViewScreen,
        onOpenCustomTab = { url -> CustomTabLauncher.getInstance().openInCustomTab(context, url) },
        onNavigateToRegisteredIndexesListScreen = { areaId, jisCode, amedasCode, pointName, indexName ->
            onNavigateToRegisteredIndexesListScreen(tabType, areaId.toString(), jisCode.toString(), pointName, indexName)
        },
        onNavigateToDisplaySettingScreen = onNavigateToDisplaySettingScreen,
        onNavigateToMembershipBrowserScreen = onNavigateToMembershipBrowserScreen,
        onNavigateToDailyWeatherCheckScreen = onNavigateToDailyWeatherCheckScreen,
        onNavigateToMyTenkiEltavikScreen = onNavigateToMyTenkiEltavikScreen,
        onNavigateToNotificationSettingsScreen = onNavigateToNotificationSettingsScreen,
        onNavigateToBillingScreen = onNavigateToBillingScreen,
        onNavigateToRewardAdsDialog = onNavigateToRewardAdsDialog,
        hoursViewModel = hoursViewModel,
        mainViewModel = mainViewModel,
        isDisplayed = isDisplayed,
        onDisplayed = { isDisplayed = true },
    )
}
