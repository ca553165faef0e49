/*
 * Loads the city entries of one prefecture from the map assets and publishes them as checkable
 * rows. Loading starts once, in init, on viewModelScope. The list is emitted to a SharedFlow with
 * replay 1, so a collector that subscribes after loading has finished still receives the latest
 * list. A row starts checked when its jisCode matches any of the three codes held in the
 * transition data.
 */
package jwa.or.jp.valnoria.contents.settings.notification.raincloud

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel
import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.model.data.PointData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CityViewModel(
    private val prefId: Int,
    val targetFrameType: NotificationRainCloudFrameType,
    private val rainCloudNotificationScreenTransitionData: NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData
) : ViewModel() {
    data class ItemViewData(val pointData: PointData, var isChecked: Boolean)

    private val _dataListSharedFlow = MutableSharedFlow<List<ItemViewData>>(replay = 1)
    val dataListSharedFlow: SharedFlow<List<ItemViewData>> = _dataListSharedFlow.asSharedFlow()

    init {
        viewModelScope.launch {
            loadAssets()
        }
    }

    private suspend fun loadAssets() {
        // The prefecture id is passed as its decimal string, so 13 becomes "13". If the asset
        // manager returns null, an empty list is emitted rather than nothing.
        val list = MapAssetsManager.getInstance()
            .loadMapPrefPointEntryAssetsData(prefId.toString())
            ?.flatMap { data ->
                val pri = data.primarySubdivision
                // The cities of every entry are flattened into one list, and each city is paired
                // with its entry's primarySubdivision to build its PointData.
                data.innerCityDataList.map { innerCityData ->
                    ItemViewData(
                        pointData = PointData.create(innerCityData, pri),
                        isChecked = isChecked(innerCityData.jisCode)
                    )
                }
            }.orEmpty()

        _dataListSharedFlow.emit(list)
    }

    /**
     * Compares against the noPremiumData, premium1Data and premium2Data codes; if two of those
     * codes are equal, the result is unaffected because any match returns true.
     */
    private fun isChecked(jisCode: Int): Boolean = when (jisCode) {
        rainCloudNotificationScreenTransitionData.noPremiumData.jisCode,
        rainCloudNotificationScreenTransitionData.premium1Data.jisCode,
        rainCloudNotificationScreenTransitionData.premium2Data.jisCode,
        -> true

        else -> false
    }
}
