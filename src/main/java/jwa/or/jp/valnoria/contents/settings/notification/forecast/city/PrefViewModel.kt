/*
 * Builds the prefecture picker's data once, when the view model is created: it reads the
 * prefecture entries from the map assets, turns each into an Item carrying its area, and adds the
 * JIS codes of the three notification frames from the transition data. The result goes out on a
 * replaying shared flow, so a screen that starts collecting later still gets it.
 */
package jwa.or.jp.valnoria.contents.settings.notification.forecast.city

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel
import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PrefViewModel(
        val targetNotificationFrameType: NotificationForecastFrameType,
        val forecastNotificationScreenTransitionData: NotificationSettingsViewModel.ForecastNotificationScreenTransitionData,
) : ViewModel() {
    
    /**
     * The three codes are private, so outside this class only the generated equals, hashCode,
     * toString and copy see them; each may be null.
     */
    data class ViewData(
            val itemList: List<Item>,
            private val noPremiumJisCode: Int?,
            private val premium1JisCode: Int?,
            private val premium2JisCode: Int?,
    ) {
        data class Item(
                val prefId: Int,
                val prefName: String,
                val areaId: Int,
                val areaName: String,
        )
    }
    
    /**
     * With replay = 1, the last ViewData is kept and handed to every new collector, including
     * those that subscribe after the init emit.
     */
    val viewDataListSharedFlow: MutableSharedFlow<ViewData> = MutableSharedFlow<ViewData>(replay = 1)
    
    init {
        // Runs in viewModelScope, so the load and emit are cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            // Items keep the order in which the assets return the prefecture entries.
            viewDataListSharedFlow.emit(
                    ViewData(
                            itemList = MapAssetsManager.getInstance().loadMapPrefEntryAssetsData()
                                    .map { prefEntryAssets ->
                                        ViewData.Item(
                                                prefEntryAssets.id,
                                                prefEntryAssets.name,
                                                prefEntryAssets.mapAreaId,
                                                prefEntryAssets.mapAreaName,
                                        )
                                    },
                            noPremiumJisCode = forecastNotificationScreenTransitionData.noPremiumData.jisCode,
                            premium1JisCode = forecastNotificationScreenTransitionData.premium01Data.jisCode,
                            premium2JisCode = forecastNotificationScreenTransitionData.premium02Data.jisCode,
                    ),
            )
        }
    }
}
