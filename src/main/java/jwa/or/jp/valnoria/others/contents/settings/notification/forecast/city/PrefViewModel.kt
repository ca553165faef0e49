/*
 * Loads the prefecture list from the map assets once, when the view model is created, and exposes
 * it grouped by area as a read-only state flow for the screen to collect. The nested factory
 * builds the view model with the constructor arguments that the default view model machinery
 * cannot supply.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PrefViewModel(
    app: Application,
    private val targetNotificationFrameType: NotificationForecastFrameType,
    private val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
) : ScreenTrackingViewModel(app, ScreenViewEvents.NOTIFICATION_FORECAST_PREF_SCREEN) {
    // データ
    data class ItemViewData(
        val prefId: Int,
        val prefName: String,
        val areaId: Int,
        val areaName: String
    )

    /**
     * Starts as an empty map, so collectors see no groups until the asset load in init has
     * finished.
     */
    private val mutableGroupedPrefs =
        MutableStateFlow<Map<String, List<ItemViewData>>>(emptyMap())
    val groupedPrefs = mutableGroupedPrefs.asStateFlow()

    init {
        /**
         * Runs in viewModelScope, so the load is cancelled if the view model is cleared before it
         * completes.
         */
        viewModelScope.launch {
            // Each asset entry becomes one row that carries both its own id and name and its
            // area's id and name, so headers and rows come from the same list.
            val cityList = MapAssetsManager.getInstance().loadMapPrefEntryAssetsData().map {
                ItemViewData(it.id, it.name, it.mapAreaId, it.mapAreaName)
            }
            // Prefectures grouped by area name, keeping the asset order
            mutableGroupedPrefs.emit(cityList.groupBy { it.areaName })
        }
    }

    class PrefViewModelFactory(
        private val app: Application,
        private val targetNotificationFrameType: NotificationForecastFrameType,
        private val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always returns a PrefViewModel whatever modelClass is requested; the cast to T is
            // unchecked, which is why the warning is suppressed.
            return PrefViewModel(app, targetNotificationFrameType, forecastNotificationScreenTransitionData) as T
        }
    }
}
