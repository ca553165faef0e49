/*
 * Renders one forecast pager page by looking up that page's point in the hourly weather state and
 * passing it to DaysForecast, together with the page's visibility and the set of callbacks. The
 * constructor holds the shared state and handlers, and invoke is called once per page with that
 * page's index. Dialog visibility lives in the two MutableState flags passed in, and the
 * remembered lambdas update them through small private helpers.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import jwa.or.jp.valnoria.others.contents.forecast.daysforecast.DaysForecast
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.MainViewModel

internal class ForecastPagerPage(
    private val pagerState: PagerState,
    private val viewModel: ForecastViewModel,
    private val onDailyCheckClick: Function1<Any?, Unit>,
    private val onDailyCheckClose: Function1<Any?, Unit>,
    private val contentSelect: @Composable (Any?) -> Unit,
    private val onPointSelect: Function1<Any?, Unit>,
    private val context: Context,
    private val onShare: Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
    private val onMembershipClick: () -> Unit,
    private val pageContent: @Composable () -> Unit,
    private val onReload: () -> Unit,
    private val onRetry: () -> Unit,
    private val onLocationUpdate: () -> Unit,
    private val onLoginClick: () -> Unit,
    private val onTermsClick: () -> Unit,
    private val hoursViewModel: HoursForecastViewModel,
    private val mainViewModel: MainViewModel,
    private val forecastState: State<HourlyWeatherState>,
    private val dialogShown: MutableState<Boolean>,
    private val dialogFlag: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        content: PagerScope,
        pageIndex: Int,
    ) {
        // This lookup runs before the key group, so pageIndex must be a valid index into pointList
        // or the list access throws.
        val point = getHourlyWeatherState(forecastState).pointList[pageIndex]
        // Page content is keyed on the current point list.
        key(getHourlyWeatherState(forecastState).pointList.hashCode()) {
            // Reading currentPage here makes the page recompose when the pager moves to another
            // page; for example, pageIndex 2 is visible only while currentPage is 2.
            val isPageVisible = pageIndex == pagerState.currentPage
            val pointType = point.first
            val pointData = point.second
            val pushList = getHourlyWeatherState(forecastState).items
            // A bound reference to a LocationUpdateRef that is rebuilt only when viewModel
            // changes; this local shadows the constructor's onLocationUpdate, which is passed on
            // separately below as onLocationPermissionRequest.
            val onLocationUpdate =
                remember(viewModel) {
                    LocationUpdateRef(viewModel)::invoke
                }
            val isDialogShown = isDialogFlag(dialogShown)
            // Remembered without keys, so it keeps the dialogFlag it first captured for as long as
            // this keyed group lives.
            val onDismissDialog =
                remember {
                    { setDialogShown(dialogFlag) }
                }
            // Keyed on context, so a new context produces a new URL opener instead of reusing one
            // that holds the earlier context.
            val onShowUrl =
                remember(context) {
                    { url: String -> openUrl(context, url) }
                }
            val onCloseDialog =
                remember {
                    { hideDialog(dialogShown) }
                }

            DaysForecast(
                isPageVisibleState = isPageVisible,
                pointType = pointType,
                pointData = pointData,
                pushList = pushList,
                onLocationUpdate = onLocationUpdate,
                onDismissDialog = onDismissDialog,
                onDailyCheckClick = onDailyCheckClick,
                onDailyCheckClose = onDailyCheckClose,
                contentSelect = contentSelect,
                onPointSelect = onPointSelect,
                onShowUrl = onShowUrl,
                onShare = onShare,
                onMembershipClick = onMembershipClick,
                content = pageContent,
                onReload = onReload,
                onRetry = onRetry,
                onLocationPermissionRequest = this.onLocationUpdate,
                onLoginClick = onLoginClick,
                onTermsClick = onTermsClick,
                hoursViewModel = hoursViewModel,
                mainViewModel = mainViewModel,
                isDailyCheckVisible = isDialogShown,
                onCloseDailyCheck = onCloseDialog,
            )
        }
    }

    private fun setDialogShown(state: MutableState<Boolean>) {
        setVisibleState(state, true)
    }

    private fun openUrl(
        context: Context,
        url: String,
    ) {
        CustomTabLauncher.getInstance().openInCustomTab(context, url)
    }

    private fun hideDialog(state: MutableState<Boolean>) {
        setVisibleFlag(state, true)
    }
}
