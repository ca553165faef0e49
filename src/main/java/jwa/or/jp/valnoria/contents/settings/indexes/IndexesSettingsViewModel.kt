/*
 * Backs the per-point index settings screen: it exposes LiveData for a batch-management switch,
 * its label and a list of clickable rows. The list is rebuilt from the forecast point repository's
 * flow each time it emits, with an optional current-location row. Switching batch mode on clears
 * all stored per-day indexes. Switching it off seeds each registered point with a copy of the
 * current location's indexes.
 */
package jwa.or.jp.valnoria.contents.settings.indexes

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import jwa.or.jp.valnoria.model.repository.forecastpoint.indexes.DaysIndexesRepository
import jwa.or.jp.valnoria.util.IndexesBatchManager
import jwa.or.jp.valnoria.util.Utils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class IndexesSettingsViewModel(
    app: Application,
    val title: String,
    onClickBatchSettingsView: (View, ForecastPointEntity?) -> Unit,
    onClickCurrentLocationView: (View, ForecastPointEntity?) -> Unit,
    onClickElseItemView: (View, ForecastPointEntity?) -> Unit
) :
    AndroidViewModel(app) {
    private val onClickCurrentLocationView = onClickCurrentLocationView
    private val onClickElseItemView = onClickElseItemView
    /**
     * The collector is bound to viewModelScope, so it stops when the model is cleared; each
     * emitted point list goes straight to updateItemViewData.
     */
    private val forecastPointRepository = ForecastPointRepository().apply{
        viewModelScope.launch {
            dataListFlow.collect{updateItemViewData(it)}
        }
    }
    private val daysIndexesRepository = DaysIndexesRepository()

    /**
     * One row; onClickFunc passes the row's own point (null for the batch and current-location
     * rows) so one handler can tell rows apart.
     */
    data class ItemViewData(
        val enable: Boolean,
        val title: String,
        val forecastPointEntity: ForecastPointEntity?,
        val onClick: (View, ForecastPointEntity?) -> Unit
    ) {
        fun onClickFunc(v: View) {
            onClick.invoke(v, forecastPointEntity)
        }
    }

    val batchSwitchCheckedLive = MutableLiveData(IndexesBatchManager.get(app))
    /**
     * The !! holds because the LiveData above is built with the stored flag as its value; the
     * label ends in [ON] or [OFF].
     */
    val batchSwitchTextLive = MutableLiveData(if (batchSwitchCheckedLive.value!!) "\u4e00\u62ec\u3067\u7ba1\u7406\u3059\u308b [ON]" else "\u4e00\u62ec\u3067\u7ba1\u7406\u3059\u308b [OFF]")
    val listItemViewDataListLive = MutableLiveData<List<ItemViewData>>(ArrayList())
    val batchSettingsViewData = ItemViewData(
        true,
        "\u4e00\u62ec\u3067\u8a2d\u5b9a",
        null,
        onClickBatchSettingsView
    )

    private var enableLocationData = false

    init {
        enableLocationData = Utils.isLocationEnabled()

        // Keeps the label matching every later change to the switch value.
        batchSwitchCheckedLive.observeForever {
            batchSwitchTextLive.postValue(if (it) "\u4e00\u62ec\u3067\u7ba1\u7406\u3059\u308b [ON]" else "\u4e00\u62ec\u3067\u7ba1\u7406\u3059\u308b [OFF]")
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Only refreshes the flag; rows change on the next list emission.
     */
    fun update(){
        enableLocationData = Utils.isLocationEnabled()
    }

    /**
     * Example: location enabled and points A and B give three rows: current location, then
     * "prefName/name" for A and B.
     */
    fun updateItemViewData(forecastPointList: List<ForecastPointEntity>){
        val tmpList = ArrayList<ItemViewData>()
        if (enableLocationData) {
            tmpList.add(
                ItemViewData(
                    true,
                    "\u73fe\u5728\u5730",
                    null,
                    onClickCurrentLocationView
                )
            )
        }
        for (item in forecastPointList) {
            val title = "${item.prefName}/${item.name}"
            tmpList.add(ItemViewData(true, title, item, onClickElseItemView))
        }
        listItemViewDataListLive.postValue(tmpList)
    }

    /**
     * Saves the flag before clearing, but leaves posting the checked value to the caller.
     */
    fun onChangeSwitchToOn() {
        viewModelScope.launch {
            IndexesBatchManager.save(getApplication(), true)
            daysIndexesRepository.deleteAll()
        }
    }

    fun onChangeSwitchToOff() {
        batchSwitchCheckedLive.postValue(false)
        viewModelScope.launch {
            // Copying runs only when batch mode was stored as on, so repeated off events do
            // nothing.
            val isBatch = IndexesBatchManager.get(getApplication())
            if (!isBatch) return@launch
            IndexesBatchManager.save(getApplication(), false)
            // Each registered point starts from the current location's indexes
            forecastPointRepository.dataListFlow.first().forEach{
                daysIndexesRepository.copyFromCurrentLocationIndexesToTargetPointIndexes(it.managedId)
            }
        }
    }
}
