/*
 * Renders the forecast screen as a horizontal pager with one page per forecast point, plus an
 * hourly-weather dialog composed after the paged box. Each page is drawn by a new helper that
 * reads the point at its index from the shared UI state. The helper passes that point, navigation,
 * the fragment's view models and the shared dialog and snackbar flags down to the daily forecast
 * content. Pages and dialog hold the same dialogShown state object, so both act on one flag. Ad
 * callbacks from the dialog go to the fragment's hours view model.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.contents.forecast.daysforecast.DaysForecastContent
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursContent
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * Pager content including page navigation and hourly weather dialog.
 */
class ForecastPagerContent(
    private val fragment: ForecastFragment,
    private val dialogShown: MutableState<Boolean>,
    private val pagerState: PagerState,
    private val view: ComposeView,
    private val snackbarShown: MutableState<Boolean>,
    private val uiState: State<ForecastUiState>
) {
    /**
     * Lets the instance be called like a composable, taking the enclosing scaffold's padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Page indexes come from pagerState but index into forecastPoints, so the pager's page
            // count must not exceed the list size.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                PagerPageContent(
                    pagerState = pagerState,
                    view = view,
                    fragment = fragment,
                    dialogShown = dialogShown,
                    snackbarShown = snackbarShown,
                    uiState = uiState
                ).renderPage(this, page)
            }
        }
        // Hourly weather dialog overlay
        HoursContent(
            hoursViewModel = fragment.hoursViewModel,
            isDialogShown = isDialogShown(dialogShown),
            onClose = remember(dialogShown) { CloseButtonAction(dialogShown) },
            onAdLoaded = AdLoadListener(fragment),
            onAdClicked = AdClickListener(fragment)
        )
    }

    /**
     * Built anew for every page on each recomposition and holds only the references passed in.
     */
    private class PagerPageContent(
        private val pagerState: PagerState,
        private val view: ComposeView,
        private val fragment: ForecastFragment,
        private val dialogShown: MutableState<Boolean>,
        private val snackbarShown: MutableState<Boolean>,
        private val uiState: State<ForecastUiState>
    ) {
        @Composable
        fun renderPage(pagerScope: PagerScope, page: Int) {
            // Each point is a pair whose two parts are passed separately below; a page index at or
            // beyond the list size throws.
            val tab = getUiState(uiState).forecastPoints[page]
            // Keying on the list's hash code resets this page's remembered callbacks whenever the
            // list contents change.
            key(getUiState(uiState).forecastPoints.hashCode()) {
                // Only the pager's current page gets true: page 2 while currentPage is 1 gets
                // false.
                val current = page == pagerState.currentPage
                DaysForecastContent(
                    current,
                    view.findNavController(),
                    tab.first,
                    tab.second,
                    LocationUpdateAction(fragment.forecastViewModel),
                    showOverlay = remember(dialogShown) { ShowOverlayAction(dialogShown) },
                    hoursViewModel = fragment.hoursViewModel,
                    isSnackbarShown = isSnackbarShown(snackbarShown),
                    onSetSnackbarShown = remember(snackbarShown) { ShowDialogAction(snackbarShown) }
                )
            }
        }
    }

    /**
     * Logs the close-button analytics event first, then clears the shared dialog flag.
     */
    private class CloseButtonAction(private val dialogShown: MutableState<Boolean>) : () -> Unit {
        override fun invoke() {
            FirebaseManager.getInstance()
                .sendSelectContentsEvent(SelectContentParams.TOP_HOURLY_WEATHER_DETAIL_CLOSE_BUTTON)
            setDialogShown(dialogShown, false)
        }
    }

    /**
     * Forwards the load notice; the loaded view itself is not used.
     */
    private class AdLoadListener(private val fragment: ForecastFragment) : (AdManagerAdView) -> Unit {
        override fun invoke(adView: AdManagerAdView) {
            fragment.hoursViewModel.onAdLoaded()
        }
    }

    /**
     * Passes the clicked ad view on to the hours view model.
     */
    private class AdClickListener(private val fragment: ForecastFragment) : (AdManagerAdView) -> Unit {
        override fun invoke(adView: AdManagerAdView) {
            fragment.hoursViewModel.onAdClicked(adView)
        }
    }
}
