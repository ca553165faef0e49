/*
 * Loads the prefecture list for the rain-cloud notification region picker once, when the view
 * model is created. It publishes the list through a shared flow that replays the latest value. The
 * two constructor values are kept as public properties and are not used while the list loads.
 */
package jwa.or.jp.valnoria.contents.settings.notification.raincloud

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jwa.or.jp.valnoria.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel
import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 雨雲通知の地域設定で都道府県を選択する画面のViewModel
 */
class PrefViewModel(val targetFrameType: NotificationRainCloudFrameType,
                    val rainCloudNotificationScreenTransitionData: NotificationSettingsViewModel.RainCloudNotificationScreenTransitionData
) : ViewModel() {

    // region view data
    data class ViewData(
            val itemList: List<Item>
    ) {
        /**
         * Each item pairs a prefecture with the map area it belongs to, copied field by field from
         * the asset entry.
         */
        data class Item(
                val prefId: Int,
                val prefName: String,
                val areaId: Int,
                val areaName: String
        )
    }

    /**
     * A replay of 1 keeps the last emitted ViewData, so a screen that starts collecting after
     * loading has finished still receives the list.
     */
    private val _viewDataListSharedFlow: MutableSharedFlow<ViewData> = MutableSharedFlow(1)
    val viewDataListSharedFlow: SharedFlow<ViewData> = _viewDataListSharedFlow.asSharedFlow()
    // endregion

    init {
        // Runs in viewModelScope, so loading is cancelled if the view model is cleared first; with
        // no subscribers, emit stores the value in the replay cache without suspending.
        viewModelScope.launch {
            // 表示項目を取得
            val itemList = MapAssetsManager.getInstance().loadMapPrefEntryAssetsData()
                    .map { ViewData.Item(it.id, it.name, it.mapAreaId, it.mapAreaName) }

            // 表示
            _viewDataListSharedFlow.emit(ViewData(itemList))
        }
    }

}
