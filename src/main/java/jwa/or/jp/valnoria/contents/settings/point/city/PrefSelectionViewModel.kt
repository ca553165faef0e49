/*
 * Loads the prefecture entries from map assets when created and exposes them, each wrapped with
 * its display title, as the list the fragment observes.
 */
package jwa.or.jp.valnoria.contents.settings.point.city

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.model.assets.map.MapPrefEntryAssetsData

class PrefSelectionViewModel: ViewModel() {

    data class ItemViewData(val prefData: MapPrefEntryAssetsData) {
        val titleText: String = prefData.name
    }

    private val _dataListLive = MutableLiveData<List<ItemViewData>>(listOf())
    val dataListLive: LiveData<List<ItemViewData>> = _dataListLive

    init {
        // If loading returns null, the list keeps its initial empty value and no rows are shown.
        MapAssetsManager.getInstance().loadMapPrefEntryAssetsData()?.let {
            _dataListLive.postValue(it.map { data ->
                ItemViewData(data)
            })
        }
    }
}
