/*
 * Backs a screen that lists the indexes registered either for the current location (also used in
 * batch mode) or for one forecast point chosen by managedId. From init, the view model keeps
 * collecting the matching repository flow, and each emission replaces the item list that the UI
 * observes. The UI can reorder that list in memory with moveItem and then write the new order with
 * saveSortOrder. Each item's delete button calls the repository directly, while deleteRequestFlow
 * holds an item waiting for the user to confirm.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes.register

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.settings.indexes.SelectedTarget
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CommonUsefulInformationEntity
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationEntity
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The state value fixes which repository source is read and written; managedId is only used for
 * the HOME, CITY and FACILITY targets.
 */
class RegisteredIndexesListViewModel(
    app: Application,
    private val titleText: String,
    val state: SelectedTarget,
    val managedId: Int,
    private val forecastPointId: String?
) : ScreenTrackingViewModel(app, ScreenViewEvents.REGISTERED_INDEXES_LIST_SCREEN) {

    private val forecastPointRepository = ForecastPointRepositoryV2(app)
    private val usefulInformationRepository = UsefulInformationRepository(app)

    /**
     * Holds the list in display order; every collector emission and every moveItem replaces it as
     * a whole, so an emission that arrives before saveSortOrder overwrites any local reordering.
     */
    private val _itemsState = MutableStateFlow<List<ItemViewData>>(emptyList())
    val items: StateFlow<List<ItemViewData>> = _itemsState.asStateFlow()

    /**
     * A null value means no deletion is pending; a StateFlow skips equal values, so requesting the
     * same pending item again emits nothing new.
     */
    private val _deleteRequest = MutableStateFlow<ItemViewData?>(null)
    val deleteRequestFlow: StateFlow<ItemViewData?> = _deleteRequest.asStateFlow()

    /**
     * Resetting to null lets a later request for the same item reach collectors again.
     */
    fun clearDeleteRequest() {
        _deleteRequest.tryEmit(null)
    }

    fun requestDelete(item: ItemViewData) {
        _deleteRequest.tryEmit(item)
    }

    init {
        // The collect call suspends for as long as viewModelScope lives, so the list keeps
        // following the database.
        viewModelScope.launch {
            when (state) {
                // Batch mode reads and writes the same storage as the current location.
                SelectedTarget.IS_BATCH,
                SelectedTarget.CURRENT_LOCATION -> {
                    usefulInformationRepository.find4CurrentLocationAsFlow().collect(CurrentLocationIndexesCollector())
                }
                SelectedTarget.HOME,
                SelectedTarget.CITY,
                SelectedTarget.FACILITY -> {
                    forecastPointRepository.getForecastPointAndIndexesAsFlowByManagedId(managedId)
                        .collect(UsefulInformationCollector(this))
                }
            }
        }
    }

    /**
     * The new order number of each item is its list position; for example, [A,B,C] reordered to
     * [C,A,B] saves C=0, A=1, B=2.
     */
    fun saveSortOrder() {
        viewModelScope.launch {
            when (state) {
                SelectedTarget.IS_BATCH,
                SelectedTarget.CURRENT_LOCATION -> {
                    _itemsState.value.mapIndexed { index, itemViewData ->
                        CommonUsefulInformationEntity(itemViewData.id, itemViewData.usefulInformationID, index)
                    }.let { usefulInformationRepository.add4CurrentLocation(it) }
                }

                SelectedTarget.HOME,
                SelectedTarget.CITY,
                SelectedTarget.FACILITY -> {
                    // Items in these branches are built by UsefulInformationCollector, which
                    // copies forecastPointID from each entity.
                    _itemsState.value.mapIndexed { index, item ->
                        UsefulInformationEntity(item.id, item.forecastPointID!!, item.usefulInformationID, index)
                    }.let { usefulInformationRepository.add(it) }
                }
            }
        }
    }

    /**
     * The item is removed first, so `to` counts positions in the shortened list; for example,
     * moveItem(0,2) on [A,B,C,D] gives [B,C,A,D]. An index outside the list throws, and an empty
     * list is left as it is.
     */
    fun moveItem(from: Int, to: Int) {
        val currentItems = _itemsState.value.toMutableList()
        if (currentItems.isNotEmpty()) {
            val item = currentItems.removeAt(from)
            currentItems.add(to, item)
            _itemsState.tryEmit(currentItems)
        }
    }

    /**
     * Turns current-location entities into items; these items have no forecast point ID.
     */
    inner class CurrentLocationIndexesCollector : FlowCollector<List<CommonUsefulInformationEntity>> {

        override suspend fun emit(value: List<CommonUsefulInformationEntity>) {
            collectEntities(value)
        }

        private fun collectEntities(entityList: List<CommonUsefulInformationEntity>) {
            Timber.d("daysIndexesListFlow isBatch entityList = ${entityList.map { it.orderNumber to IndexesType.fromName(it.usefulInformationID).label }}")
            // Items keep the order in which the repository emitted them; orderNumber is copied but
            // not used for sorting.
            _itemsState.value = entityList.map {
                val information = IndexesType.fromName(it.usefulInformationID)
                // The delete callback captures this entry's IndexesType, and deletion goes by that
                // type.
                ItemViewData(it.id, null, it.usefulInformationID, it.orderNumber, information.label, getIcon(information)) {
                    launchDeleteCurrentLocation(information)
                }
            }
        }

        /**
         * A deprecated index type shows a shared placeholder icon in place of its own icon.
         */
        private fun getIcon(information: IndexesType): Int =
            if (information.isDeprecated) R.drawable.ic_index_deprecated else information.iconResId

        /**
         * The list is not changed here; the row disappears when the collected flow emits again
         * after the delete.
         */
        private fun launchDeleteCurrentLocation(information: IndexesType) {
            viewModelScope.launch {
                usefulInformationRepository.delete4CurrentLocation(information)
            }
        }
    }

    inner class UsefulInformationCollector(private val scope: CoroutineScope) : FlowCollector<ForecastPointAndUsefulInformation?> {

        override suspend fun emit(value: ForecastPointAndUsefulInformation?) {
            collectInformation(value)
        }

        private fun collectInformation(information: ForecastPointAndUsefulInformation?) {
            // A null emission clears the list.
            if (information == null) { _itemsState.value = emptyList(); return }
            _itemsState.value = information.usefulInformationEntityList.map {
                val indexesType = IndexesType.fromName(it.usefulInformationID)
                ItemViewData(it.id, it.forecastPointID, it.usefulInformationID, it.orderNumber, indexesType.label, getIcon(indexesType)) {
                    // Here `it` is the entity from the enclosing map, so each button deletes its
                    // own row.
                    launchDeleteUsefulInformation(it)
                }
            }
        }

        private fun getIcon(indexesType: IndexesType): Int =
            if (indexesType.isDeprecated) R.drawable.ic_index_deprecated else indexesType.iconResId

        private fun launchDeleteUsefulInformation(informationEntity: UsefulInformationEntity) {
            viewModelScope.launch {
                usefulInformationRepository.delete(informationEntity)
            }
        }
    }

    /**
     * Maps the caller's arguments to a SelectedTarget and a title before building the view model.
     */
    class RegisteredIndexesListViewModelFactory(
        private val application: Application,
        private val isBatch: Boolean,
        private val managedId: Int,
        private val forecastPointId: String?,
        private val forecastPointType: ForecastPointType?,
        private val titleSuffix: String?
    ) : ViewModelProvider.AndroidViewModelFactory(application) {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // When a suffix is present it is joined to the resource title with "の"; otherwise the
            // resource title is used alone.
            val titleText = if (titleSuffix != null) titleSuffix + "の" + application.getString(R.string.registered_indexes_title)
            else application.getString(R.string.registered_indexes_title)
            // isBatch takes priority over forecastPointType; when it is false, a null or unlisted
            // type throws.
            val target = if (isBatch) SelectedTarget.IS_BATCH
            else when (forecastPointType) {
                ForecastPointType.CURRENT_LOCATION -> SelectedTarget.CURRENT_LOCATION
                ForecastPointType.HOME -> SelectedTarget.HOME
                ForecastPointType.REGISTERED_CITY -> SelectedTarget.CITY
                ForecastPointType.REGISTERED_FACILITY -> SelectedTarget.FACILITY
                else -> throw Exception("selectedTarget error")
            }
            @Suppress("UNCHECKED_CAST")
            return RegisteredIndexesListViewModel(application, titleText, target, managedId, forecastPointId) as T
        }
    }

    /**
     * onClickDeleteButton is part of equals, so two items are equal only when they share the same
     * lambda instance.
     */
    data class ItemViewData(
        val id: String,
        val forecastPointID: String?,
        val usefulInformationID: String,
        val orderNumber: Int,
        val title: String,
        val iconRes: Int,
        val onClickDeleteButton: () -> Unit
    )
}
