/*
 * Loads the list of prefecture entries from map assets once, when the ViewModel is created, and
 * publishes it on dataListSharedFlow. The flow keeps the latest list as its single replay value,
 * so a screen that starts collecting after loading has finished still receives it.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * ForecastDaysWidgetConfigPrefFragment
 * の ViewModel.
 */
class ForecastDaysWidgetConfigPrefViewModel : ViewModel() {

  ///////////////////////////////
  /// list
  private val _dataListSharedFlow: MutableSharedFlow<List<MapPrefEntryAssetsData>> =
      MutableSharedFlow(1)
  val dataListSharedFlow: SharedFlow<List<MapPrefEntryAssetsData>> = _dataListSharedFlow.asSharedFlow()

  ///////////////////////////////////
  ///// init {}

  init {
    // Loading runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
    // completes.
    viewModelScope.launch {
      loadAssets()
    }
  }


  private suspend fun loadAssets() {
      val list = MapAssetsManager.getInstance().loadMapPrefEntryAssetsData()
      // The emitted list also becomes the replay value handed to later subscribers.
      _dataListSharedFlow.emit(list)
  }

  override fun onCleared() {
    super.onCleared()
  }
}
