/*
 * Supplies the prefecture list for the rain-cloud notification prefecture screen. On creation it
 * loads the map prefecture entries from assets, turns each one into an Item and publishes a single
 * ViewData through a replaying SharedFlow that the screen collects.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud

import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PrefViewModel(
    val targetFrameType: NotificationRainCloudFrameType,
    val rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData
) : ViewModel() {
    data class ViewData(
        val itemList: List<Item>
    ) {
        data class Item(
            val prefId: Int,
            val prefName: String,
            val areaId: Int,
            val areaName: String
        )
    }

    /**
     * With replay = 1, the last ViewData is kept, so a collector that subscribes after the emit
     * still receives the list; emit does not suspend while nobody is collecting.
     */
    private val _viewDataListSharedFlow = MutableSharedFlow<ViewData>(replay = 1)
    val viewDataListSharedFlow: SharedFlow<ViewData> = _viewDataListSharedFlow.asSharedFlow()

    init {
        // Builds the prefecture list from the bundled map assets
        viewModelScope.launch {
            // Because this runs in viewModelScope, the load is cancelled when the ViewModel is
            // cleared; each asset entry yields one Item in the same order.
            val assetsData = MapAssetsManager.getInstance().loadMapPrefEntryAssetsData()

            val items = assetsData.map { data ->
                ViewData.Item(data.id, data.name, data.mapAreaId, data.mapAreaName)
            }

            _viewDataListSharedFlow.emit(ViewData(items))
        }
    }
}
