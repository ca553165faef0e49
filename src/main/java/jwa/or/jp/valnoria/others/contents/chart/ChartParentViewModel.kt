/*
 * Backs the chart parent screen with the ordered page list, a terms-of-use flag and page-selection
 * analytics. The init block waits until TermOfUseFlagRepository's flow emits true and then sets
 * the private flag, which the UI reads through termFlow. Each call to selectPage sends a Firebase
 * select-content event and then a screen-view event, both picked by the page type.
 */
package jwa.or.jp.valnoria.others.contents.chart

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ChartParentViewModel(
    app: Application,
    private val termOfUseFlagRepository: TermOfUseFlagRepository,
) : ScreenTrackingViewModel(app, ScreenViewEvents.CHART_PARENT_SCREEN) {

    /**
     * Starts false, and only the init coroutine writes to it; it is set to true once and never set
     * back.
     */
    private val mutableTermFlow = MutableStateFlow(false)

    val termFlow: StateFlow<Boolean> = mutableTermFlow.asStateFlow()

    val pageTypes = listOf(
        ChartPageType.CHART,
        ChartPageType.SATELLITE,
        ChartPageType.PM25,
    )

    init {
        viewModelScope.launch {
            // filter and first suspend until the first true value and then stop collecting; if
            // true never comes, the coroutine waits until viewModelScope is cancelled.
            termOfUseFlagRepository
                .flagAsFlow
                .filter { it }
                .first()
            mutableTermFlow.emit(true)
        }
    }

    fun selectPage(pageType: ChartPageType) {
        FirebaseManager.instance.sendSelectContentsEvent(
            when (pageType) {
                ChartPageType.CHART -> SelectContentParams.TOP_CHART_CHART_BUTTON
                ChartPageType.SATELLITE -> SelectContentParams.TOP_CHART_SATELLITE_BUTTON
                ChartPageType.PM25 -> SelectContentParams.TOP_CHART_PM25_BUTTON
            }
        )
        // A fixed name per page is reported as the screen view, so PM25 sends "PM25Fragment".
        val screenName = when (pageType) {
            ChartPageType.CHART -> "ChartFragment"
            ChartPageType.SATELLITE -> "SatelliteFragment"
            ChartPageType.PM25 -> "PM25Fragment"
        }
        FirebaseManager.instance.sendScreenViewEvent(screenName)
    }


    class ChartParentViewModelFactory(
        private val application: Application,
    ) : ViewModelProvider.AndroidViewModelFactory(application) {

        /**
         * Every requested class gets a ChartParentViewModel through an unchecked cast, with the
         * repository object passed in.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ChartParentViewModel(
                application,
                TermOfUseFlagRepository,
            ) as T
    }

}
