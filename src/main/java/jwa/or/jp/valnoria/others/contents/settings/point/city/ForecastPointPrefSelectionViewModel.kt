/*
 * Reads the prefecture entries from map assets once, when constructed, and publishes them grouped
 * by map area through a read-only state flow. Screen-view tracking comes from
 * ScreenTrackingViewModel with this screen's event.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.city

import android.app.Application
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ForecastPointPrefSelectionViewModel(app: Application) : ScreenTrackingViewModel(app, ScreenViewEvents.FORECAST_POINT_PREF_SELECTION_SCREEN) {
    data class ItemViewData(val prefData: MapPrefEntryAssetsData) {
        val name = prefData.name
    }

    private val mutablePrefs = MutableStateFlow(mapOf<String, List<ItemViewData>>())

    val prefs = mutablePrefs.asStateFlow()

    init {
        // Prefectures grouped by map area name, in asset order
        MapAssetsManager.getInstance().loadMapPrefEntryAssetsData()?.let { list ->
            val prefs = list.map { ItemViewData(it) }
            // groupBy keeps the order in which areas first appear and the asset order inside each
            // area. tryEmit on a MutableStateFlow always succeeds. A null load skips this step and
            // leaves the empty map.
            mutablePrefs.tryEmit(prefs.groupBy { it.prefData.mapAreaName })
        }
    }
}
