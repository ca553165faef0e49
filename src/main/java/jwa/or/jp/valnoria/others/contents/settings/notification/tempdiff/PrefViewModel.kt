/*
 * Loads the prefecture entries from MapAssetsManager once, in init, and turns each into an
 * ItemViewData. It groups them by area name and publishes the map as a read-only StateFlow for the
 * screen to collect. Screen tracking comes from ScreenTrackingViewModel with the notification
 * temperature-difference prefecture event, and the nested factory lets the provider build it with
 * constructor arguments.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.tempdiff

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PrefViewModel(
    app: Application,
    private val prefId: Int,
) : ScreenTrackingViewModel(app, ScreenViewEvents.NOTIFICATION_TEMP_DIFF_PREF_SCREEN) {
    /**
     * Starts empty, so collectors see an empty map until the load finishes.
     */
    private val mutablePrefs: MutableStateFlow<Map<String, List<ItemViewData>>> =
        MutableStateFlow(emptyMap())

    val prefs: StateFlow<Map<String, List<ItemViewData>>> = this.mutablePrefs.asStateFlow()

    init {
        // The load runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it completes.
        this.viewModelScope.launch {
            // Prefecture entries grouped by their area name, in asset order
            MapAssetsManager.getInstance()
                .loadMapPrefEntryAssetsData()
                .map {
                    ItemViewData(
                        prefId = it.id,
                        prefName = it.name,
                        areaId = it.mapAreaId,
                        areaName = it.mapAreaName,
                    )
                }
                .groupBy { it.areaName }
                .let { mutablePrefs.emit(it) }
        }
    }

    /**
     * areaName doubles as the grouping key.
     */
    data class ItemViewData(
        val prefId: Int,
        val prefName: String,
        val areaId: Int,
        val areaName: String,
    )

    class PrefViewModelFactory(
        private val app: Application,
        private val prefId: Int,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked: this always returns a PrefViewModel, whatever modelClass is
            // requested.
            return PrefViewModel(app, prefId) as T
        }
    }
}
