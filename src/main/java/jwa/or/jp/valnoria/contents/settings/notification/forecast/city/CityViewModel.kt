/*
 * Builds the list of cities for one prefecture and marks the ones already chosen in the transition
 * data. Creating the view model launches loadAssets in viewModelScope. loadAssets loads the
 * prefecture's point entries, flattens each entry's inner city list into ItemViewData rows and
 * emits the list once. The flow replays the last value, so a collector that subscribes after
 * loading still receives the list.
 */
package jwa.or.jp.valnoria.contents.settings.notification.forecast.city

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel
import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.model.data.PointData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CityViewModel(
    private val prefId: Int,
    val targetNotificationFrameType: NotificationForecastFrameType,
    val forecastNotificationScreenTransitionData: NotificationSettingsViewModel.ForecastNotificationScreenTransitionData
) : ViewModel() {

    data class ItemViewData(
        val pointData: PointData,
        var isChecked: Boolean
    )

    /**
     * A replay of 1 keeps the single emitted list available to collectors that arrive later, such
     * as after a view is recreated.
     */
    private val _dataListSharedFlow: MutableSharedFlow<List<ItemViewData>>
        = MutableSharedFlow(1)
    val dataListSharedFlow: SharedFlow<List<ItemViewData>>
        = _dataListSharedFlow.asSharedFlow()

    init {
        viewModelScope.launch {
            this@CityViewModel.loadAssets()
        }
    }

    private suspend fun loadAssets() {
        val result =
            MapAssetsManager.getInstance()
                .loadMapPrefPointEntryAssetsData(prefId.toString())?.let {
                    mutableListOf<ItemViewData>().apply {
                        it.forEach {
                            // Captured here because the inner lambda's it is a city, not the outer
                            // entry.
                            val primarySubdivision = it.primarySubdivision
                            addAll(it.innerCityDataList.map {
                                ItemViewData(
                                    pointData = PointData.create(it, primarySubdivision),
                                    isChecked = isChecked(it.jisCode)
                                )
                            })
                        }
                    }
                }.orEmpty()
        _dataListSharedFlow.emit(result)
    }

    /**
     * A city counts as checked when its jisCode equals that of any of the three slots; an empty
     * slot compares null with the code and gives false.
     */
    private fun isChecked(jisCode: Int): Boolean =
        forecastNotificationScreenTransitionData.noPremiumData?.jisCode == jisCode
            ||
                forecastNotificationScreenTransitionData.premium01Data?.jisCode == jisCode
            ||
                forecastNotificationScreenTransitionData.premium02Data?.jisCode == jisCode

}
