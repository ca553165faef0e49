/*
 * Loads one prefecture's cities from the map assets, marks the preselected city and publishes them
 * grouped by subdivision. Construction starts loadGroups in viewModelScope, which emits a single
 * map into the state flow that callers observe through getGroups. The factory supplies the
 * prefecture and selected city codes.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.tempdiff

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CityViewModel(
    app: Application,
    private val prefCode: Int,
    private val selectedCityCode: Int
) : ScreenTrackingViewModel(app, ScreenViewEvents.NOTIFICATION_TEMP_DIFF_CITY_SCREEN) {
    /**
     * isChecked is true only for the city whose jisCode equals selectedCityCode.
     */
    data class ItemViewData(
        val pointData: PointData,
        var isChecked: Boolean
    )

    /**
     * Starts as an empty map, so collectors see empty groups until loading finishes.
     */
    private val mutableGroups = MutableStateFlow<Map<String, List<ItemViewData>>>(mapOf())
    private val groups: SharedFlow<Map<String, List<ItemViewData>>> = mutableGroups.asSharedFlow()

    init {
        viewModelScope.launch { loadGroups() }
    }

    // Groups the prefecture's cities by "name (name2)" of their primary subdivision
    private suspend fun loadGroups() {
        val primarySubdivisionCityList = MapAssetsManager.getInstance().loadMapPrefPointEntryAssetsData(prefCode.toString())

        // A null asset result becomes an empty list, which emits an empty map.
        val list = primarySubdivisionCityList?.flatMap { cityByPriSub ->
            cityByPriSub.innerCityDataList.map {
                ItemViewData(
                    pointData = PointData.create(it, cityByPriSub.primarySubdivision),
                    isChecked = it.jisCode == selectedCityCode
                )
            }
        } ?: listOf()

        val map = mutableMapOf<String, MutableList<ItemViewData>>()

        list.forEach { item ->
            val key = "${item.pointData.primarySubdivision?.name} (${item.pointData.primarySubdivision?.name2})"
            // mutableMapOf keeps insertion order, so groups follow the asset order.
            map.getOrPut(key) { mutableListOf() }.add(item)
        }

        mutableGroups.emit(map)
    }

    fun getGroups(): SharedFlow<Map<String, List<ItemViewData>>> = groups

    class ViewModelFactory(
        private val app: Application,
        private val prefCode: Int,
        private val selectedCityCode: Int
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so every request gets a CityViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CityViewModel(app, prefCode, selectedCityCode) as T
        }
    }
}
