/*
 * Builds the city list for one prefecture and marks the cities that are already chosen as
 * notification points. On construction it launches a coroutine in viewModelScope. That coroutine
 * loads the prefecture's point-entry assets and flattens every entry's inner city list into
 * ItemViewData rows. It then emits the rows to a shared flow that the screen collects. A city is
 * checked when its JIS code matches the jisCode of any of the three point entries in the
 * transition data.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud

import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.PointData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CityViewModel(
    private val prefId: Int,
    val targetFrameType: NotificationRainCloudFrameType,
    private val rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData
) : ViewModel() {

    // 一覧
    private val _dataListSharedFlow = MutableSharedFlow<List<ItemViewData>>(1)
    val dataListSharedFlow: SharedFlow<List<ItemViewData>> = _dataListSharedFlow.asSharedFlow()

    init {
        // 一覧をロード
        viewModelScope.launch {
            loadAssets()
        }
    }

    private suspend fun loadAssets() {
        // If the asset load returns null, an empty list is emitted, so collectors still get a
        // value.
        _dataListSharedFlow.emit(
            MapAssetsManager.getInstance().loadMapPrefPointEntryAssetsData(prefId.toString())
                ?.flatMap { data ->
                    data.innerCityDataList.map { innerCity ->
                        ItemViewData(
                            PointData.create(
                                innerCity,
                                data.primarySubdivision
                            ), isChecked(innerCity.jisCode)
                        )
                    }
                }.orEmpty()
        )
    }

    private fun isChecked(jisCode: Int): Boolean {
        return (jisCode == rainCloudNotificationScreenTransitionData.noPremiumData.jisCode
                || jisCode == rainCloudNotificationScreenTransitionData.premium1Data.jisCode
                || jisCode == rainCloudNotificationScreenTransitionData.premium2Data.jisCode)
    }

    data class ItemViewData(
        val pointData: PointData,
        var isChecked: Boolean
    )
}
