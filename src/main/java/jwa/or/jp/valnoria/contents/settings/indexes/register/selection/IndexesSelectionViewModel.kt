/*
 * Builds the list of selectable indexes types and marks those already registered. The
 * constructor's target picks one flow of registered types, and init collects it on the IO
 * dispatcher. Each emission rebuilds the whole list and posts it to LiveData. The flow is declared
 * above init, so it exists when collection starts.
 */
package jwa.or.jp.valnoria.contents.settings.indexes.register.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.contents.settings.indexes.SelectedTarget
import jwa.or.jp.valnoria.model.data.IndexesType
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import jwa.or.jp.valnoria.model.repository.forecastpoint.indexes.DaysIndexesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

class IndexesSelectionViewModel(
    val titleText: String,
    val state: SelectedTarget,
    val managedID: Int,
    val forecastPointRepository: ForecastPointRepository = ForecastPointRepository(),
    val indexesRepository: DaysIndexesRepository = DaysIndexesRepository()
) : ViewModel() {

    /**
     * CITY and FACILITY read the point given by managedID, while CURRENT_LOCATION and IS_BATCH
     * ignore managedID and read the current-location records; duplicate types collapse into one
     * set entry.
     */
    private val registeredIndexesSetFlow: Flow<HashSet<IndexesType>> = when (state) {
        SelectedTarget.CITY, SelectedTarget.FACILITY ->
            forecastPointRepository.getIndexesListAsFlow(managedID)
                .map { it.map { it.indexesType }.toHashSet() }
        SelectedTarget.CURRENT_LOCATION, SelectedTarget.IS_BATCH ->
            indexesRepository.find4CurrentLocationAsFlow()
                .map { it.map { it.indexesType }.toHashSet() }
    }

    /**
     * Holds an empty list until the first emission arrives.
     */
    val dataListLive = MutableLiveData<List<ItemViewData>>(listOf())

    init {
        // 選択済み指標タイプをビューリストに反映
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Collection lasts until viewModelScope is cancelled, and postValue is needed
                // because this runs off the main thread.
                registeredIndexesSetFlow.collect { set ->
                    dataListLive.postValue(createItemViewDataList(set))
                }
            }
        }
    }

    private fun createItemViewDataList(registeredIndexesTypeSet: Set<IndexesType>): List<ItemViewData> {
        // 表示リストを新規に作り直し
        val lst = ArrayList<ItemViewData>()

        // Rows follow the enum's declaration order.
        IndexesType.values().forEach {
            // Unavailable types get no row at all, even when registered.
            if (!it.isAvailable()) {
                return@forEach
            }
            lst += ItemViewData(
                it.label4SelectionActivity,
                it.cautionText,
                it,
                registeredIndexesTypeSet.contains(it)
            )
        }
        return lst
    }

    data class ItemViewData(
        val name: String,
        val cautionText: String,
        val indexesType: IndexesType,
        val isChecked: Boolean = false
    ) {
        /**
         * Caution text is treated as present only when non-empty.
         */
        val isCautionText: Boolean = cautionText.isNotEmpty()
    }

}
