/*
 * Backs a screen where the user picks which indexes to register for one target: the current
 * location (batch mode uses the same data) or a stored point. A flow of registered index types is
 * read from one of two repositories, chosen by the target. Each emission becomes every available
 * IndexesType, grouped by season label and flagged checked, and is pushed into
 * selectedIndexesState. An item click reads the flow once and raises one of three dialog states.
 * The dialog buttons write to the repository, and the matching dismiss method clears each dialog
 * state.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes.register.selection

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.settings.indexes.SelectedTarget
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class IndexesSelectionViewModel(
  private val app: Application,
  private val state: SelectedTarget,
  private val managedId: Int,
  private val pointId: String?,
  private val forecastPointRepository: ForecastPointRepositoryV2 = ForecastPointRepositoryV2(app),
  private val usefulInformationRepository: UsefulInformationRepository = UsefulInformationRepository(app),
): ScreenTrackingViewModel(app, ScreenViewEvents.INDEXES_SELECTION_SCREEN) {

  // Indexes currently registered for the selected target
  private val selectedIndexesFlow: Flow<HashSet<IndexesType>> = when(state) {
    // Batch mode reads and writes the same current-location rows as CURRENT_LOCATION, here and in
    // both dialog handlers.
    SelectedTarget.IS_BATCH, SelectedTarget.CURRENT_LOCATION ->
      usefulInformationRepository.find4CurrentLocationAsFlow()
        .map { list -> list.map { entity -> IndexesType.fromName(entity.usefulInformationID) }.toHashSet() }
    // Stored points are read by managedId but deleted and added by pointId, so both must identify
    // the same point.
    SelectedTarget.HOME, SelectedTarget.CITY, SelectedTarget.FACILITY ->
      forecastPointRepository.getIndexesListAsFlowByManagedId(managedId)
        .map { list -> list.map { entity -> IndexesType.fromName(entity.usefulInformationID) }.toHashSet() }
  }

  /**
   * Keyed by season label; empty until the first emission arrives.
   */
  val selectedIndexesState = MutableStateFlow(mapOf<String, List<ItemViewData>>())

  /**
   * A non-null value means the delete confirmation is showing. Because a StateFlow ignores an
   * equal value, dismissDeleteRequest must reset it before the same item can raise the dialog
   * again.
   */
  private val _deleteRequest = MutableStateFlow<ItemViewData?>(null)
  val deleteRequest: StateFlow<ItemViewData?> = _deleteRequest.asStateFlow()

  private val _limitDialog = MutableStateFlow(false)
  val limitDialog = _limitDialog.asStateFlow()

  private val _registerRequest = MutableStateFlow<ItemViewData?>(null)
  val registerRequest = _registerRequest.asStateFlow()

  init {
    viewModelScope.launch {
      // Collects for the ViewModel's lifetime, so the mapping below runs off the main thread.
      withContext(Dispatchers.IO) {
        selectedIndexesFlow.collect {
          val list = selectedIndexesToItemViewData(it)
          selectedIndexesState.emit(list)
        }
      }
    }
  }

  /**
   * Types not available are left out even if registered. Example: registered {A} with available A
   * and B in season S gives {S: [A checked, B unchecked]}. Group order follows first appearance in
   * IndexesType.values().
   */
  private fun selectedIndexesToItemViewData(selectedIndexes: Set<IndexesType>): Map<String, List<ItemViewData>> {
    val items = IndexesType.values()
      .filter { type -> type.isAvailable }
      .map { indexes ->
        ItemViewData(
          indexes.label4SelectionActivity,
          indexes.cautionText,
          indexes,
          selectedIndexes.contains(indexes),
        )
      }

    return items.groupBy { it.indexesType.seasonType.label }
  }

  /**
   * For stored points, deletes the first row for pointId whose usefulInformationID equals the type
   * name, and does nothing if none matches. pointId!! throws when pointId is null. The delete
   * request is not cleared here.
   */
  fun onDeletedDialogButtonClick(itemViewData: ItemViewData) {
    viewModelScope.launch {
      when (state) {
        SelectedTarget.IS_BATCH, SelectedTarget.CURRENT_LOCATION -> usefulInformationRepository.delete4CurrentLocation(itemViewData.indexesType)
        SelectedTarget.HOME, SelectedTarget.CITY, SelectedTarget.FACILITY -> {
          val delete = usefulInformationRepository
            .find(pointId!!)
            .find { entity -> entity.usefulInformationID == itemViewData.indexesType.name }
          if (delete != null) {
            usefulInformationRepository.delete(delete)
          }
        }
      }
    }
  }

  fun dismissDeleteRequest() { _deleteRequest.value = null }

  fun dismissLimitDialog() { _limitDialog.value = false }

  fun dismissRegisterRequest() { _registerRequest.value = null }

  fun onItemClick(itemViewData: ItemViewData) {
    viewModelScope.launch {
      // Takes a fresh snapshot from the repository flow rather than selectedIndexesState. This
      // local shadows the constructor's state.
      val state = selectedIndexesFlow.first()
      when {
        // Registered items go to deletion before the limit is checked. Example: with a limit of 3
        // and 3 registered, tapping a registered item asks to delete, and tapping another item
        // shows the limit dialog.
        state.contains(itemViewData.indexesType) -> _deleteRequest.tryEmit(itemViewData)
        state.size >= app.resources.getInteger(R.integer.indexesLimit) ->
          _limitDialog.tryEmit(true)
        else -> _registerRequest.tryEmit(itemViewData)
      }
    }
  }

  /**
   * No limit check is done here; onItemClick gates the register dialog.
   */
  fun onRegisteredDialogButtonClick(itemViewData: ItemViewData) {
    viewModelScope.launch {
      when (state) {
        SelectedTarget.IS_BATCH, SelectedTarget.CURRENT_LOCATION -> usefulInformationRepository.add4CurrentLocation(itemViewData.indexesType.name)
        SelectedTarget.HOME, SelectedTarget.CITY, SelectedTarget.FACILITY -> {
          // Each registration gets a new random row id.
          val newId = UUID.randomUUID().toString()
          usefulInformationRepository.add(newId, pointId!!, itemViewData.indexesType.name)
        }
      }
      // The analytics event is sent only after the repository write returns.
      val bundle = Bundle().also { it.putString("indexes_name", itemViewData.indexesType.label4SelectionActivity) }
      FirebaseManager.getInstance().sendEvent(FirebaseEvents.ADD_INDEXES_COMPLETE, bundle)
    }
  }

  class ViewModelFactory(
    private val application: Application,
    private val state: SelectedTarget,
    private val managedId: Int,
    private val pointId: String?,
  ) : ViewModelProvider.Factory {
    /**
     * Returns this ViewModel for any requested class, with the default repositories.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
      IndexesSelectionViewModel(application, state, managedId, pointId) as T
  }

  data class ItemViewData(
    val name: String,
    val cautionText: String,
    val indexesType: IndexesType,
    val isChecked: Boolean,
  ) {
    /**
     * Computed once at construction.
     */
    val hasCautionText = cautionText.isNotEmpty()
  }
}
