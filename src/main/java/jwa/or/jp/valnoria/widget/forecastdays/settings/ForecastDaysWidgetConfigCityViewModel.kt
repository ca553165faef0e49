/*
 * Loads the point entries of the prefecture chosen by prefId from map assets when the ViewModel is
 * created. It flattens them into list items and publishes them on dataListSharedFlow, whose replay
 * of one lets a collector that subscribes after loading still receive the list.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.viewdata.ListViewItemTextCheckViewData
import jwa.or.jp.valnoria.others.model.repository.widget.ForecastDaysWidgetRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * ForecastDaysWidgetConfigCityFragment
 * の ViewModel.
 */
class ForecastDaysWidgetConfigCityViewModel(private val prefId: Int) : ViewModel() {

  val forecastDaysWidgetRepository: ForecastDaysWidgetRepository = ForecastDaysWidgetRepository()

  ///////////////////////////////
  /// list
  private val _dataListSharedFlow: MutableSharedFlow<List<ItemViewData>> = MutableSharedFlow(1)
  val dataListSharedFlow: SharedFlow<List<ItemViewData>> = _dataListSharedFlow.asSharedFlow()

  ///// data
  data class ItemViewData(val pointData: PointData) : ListViewItemTextCheckViewData {
    override val text: String
      get() = pointData.jisName

    // Reads always return false and writes are ignored, so no item ever reports itself as checked.
    override var isChecked: Boolean
      get() = false
      set(isChecked) {}

  }

  ///////////////////////////////////
  ///// init {}

  init {
    // Loading runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
    viewModelScope.launch {
      loadAssets()
    }
  }



  override fun onCleared() {
    super.onCleared()
  }

  private suspend fun loadAssets() {
    val list = MapAssetsManager.getInstance()
        .loadMapPrefPointEntryAssetsData(prefId.toString())
    // When the loader returns null nothing is emitted, so collectors receive no list.
    if (null != list) {
      val l = mutableListOf<ItemViewData>()
      list.forEach { d ->
        val primarySubdivision = d.primarySubdivision
        d.innerCityDataList.forEach {
          // Each inner city becomes one item paired with its parent entry's primarySubdivision, so
          // two entries with three and two cities give five items in that order.
          val pointData = PointData.create(it, primarySubdivision)
          l.add(ItemViewData(pointData))
        }
      }
      _dataListSharedFlow.emit(l)
    }
  }

}
