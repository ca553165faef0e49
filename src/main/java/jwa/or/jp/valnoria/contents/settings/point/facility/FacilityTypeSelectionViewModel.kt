/*
 * Builds the list of facility types shown as selectable rows: on construction it maps the
 * FacilityType values, except non, to ItemViewData and publishes them through read-only LiveData.
 */
package jwa.or.jp.valnoria.contents.settings.point.facility

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jwa.or.jp.valnoria.model.data.FacilityType

class FacilityTypeSelectionViewModel : ViewModel() {
    
  /* 施設種別のRecyclerViewの要素データ */
  private val _facilityDataListLive = MutableLiveData<List<ItemViewData>>(arrayListOf())
  val facilityDataListLive: LiveData<List<ItemViewData>> = _facilityDataListLive
    
  override fun onCleared() {
    super.onCleared()
  }
  
  init {
    setupRecyclerViewItemData()
  }
  
  fun onResume() {

  }
  
  private fun setupRecyclerViewItemData() {
    val viewDataList = FacilityType.values().filter { it != FacilityType.non }.map { ItemViewData(it) }
    // postValue delivers on the main thread later, so an observer attached right after
    // construction can first see the initial empty list.
    _facilityDataListLive.postValue(viewDataList)
  }
  
  data class ItemViewData(
      val facilityType: FacilityType,
      @DrawableRes
      val iconRes: Int = facilityType.facilityIconRes,
      val title: String = facilityType.facilityName,
  )
}
