/*
 * Backs a settings screen that lists the indexes registered for one target. It picks a data source
 * from the selected target and turns each stored entry into display data with a title, an icon and
 * a delete action. It then publishes the list through LiveData. Batch and current-location targets
 * read and write the current-location index store. City and facility targets use the forecast
 * point identified by managedId. Reordering happens in two phases: swapPosition moves items in
 * memory and republishes them, and saveSortOrder later writes the list positions back to the
 * store.
 */
package jwa.or.jp.valnoria.contents.settings.indexes.register

import android.app.Activity
import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.Collections

import jwa.or.jp.valnoria.contents.settings.indexes.SelectedTarget
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.model.data.IndexesType
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesEntity
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.DaysIndexesEntity
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import jwa.or.jp.valnoria.model.repository.forecastpoint.indexes.DaysIndexesRepository

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * managedId is read only in the city and facility branches, where it is the forecast point id for
 * loading the list and for saving sort orders.
 */
class RegisteredIndexesListViewModel(
    app: Application,
    val titleText : String,
    val state : SelectedTarget,
    val managedId : Int
) : AndroidViewModel(app) {

    /**
     * Equality of this data class includes the Drawable and the lambda. Items rebuilt from a new
     * emission therefore never compare equal to earlier ones, even when the index type and order
     * match.
     */
    data class ItemViewData(
        val indexesType: IndexesType,
        val sortOrder: Int,
        val title: String,
        val iconDrawable: Drawable,
        val onClickDeleteButton: (View) -> Unit) {

        /**
         * Forwards the clicked view to the stored lambda. The lambda casts the view's context to
         * Activity to build the dialog.
         */
        fun onClickDeleteButtonFunc(v: View) = onClickDeleteButton(v)

    }

    private val forecastPointRepository = ForecastPointRepository()
    private val daysIndexesRepository = DaysIndexesRepository()

    /**
     * Starts as an empty list, so observers receive an empty list before the first database
     * emission arrives.
     */
    private val _viewDataListLive = MutableLiveData<List<ItemViewData>>(listOf())
    val viewDataListLive : LiveData<List<ItemViewData>> = _viewDataListLive

    init {
        // collect does not return while the flow stays active. This coroutine therefore runs until
        // viewModelScope is cancelled, and each emission replaces the whole published list.
        viewModelScope.launch {

            when(state) {
                // Batch and current-location targets share the same current-location store, and
                // managedId is not used here.
                SelectedTarget.IS_BATCH, SelectedTarget.CURRENT_LOCATION -> {

                    daysIndexesRepository.find4CurrentLocationAsFlow()
                        .collect {
                            Timber.d("daysIndexesListFlow isBatch entityList = ${it.map { Pair(it.sortOrder, it.indexesType.label) }}")
                            _viewDataListLive.postValue(it.map {
                                // getDrawable is force-unwrapped, so an icon resource that cannot
                                // be resolved throws here. The analytics event in the click lambda
                                // fires on every tap, before the user confirms or cancels.
                                ItemViewData(
                                    indexesType = it.indexesType,
                                    sortOrder = it.sortOrder,
                                    title = it.indexesType.label,
                                    iconDrawable = ContextCompat.getDrawable(app, it.indexesType.iconResId)!!,
                                    onClickDeleteButton = { v ->
                                        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_INDEXES_REGISTRATION_REMOVE_BUTTON)

                                        DialogFactory()
                                            .create(v.context as Activity, DialogFactory.DialogType.DEFAULT)
                                            .setTitle("削除の確認")
                                            .setMessage("対象の地点から${it.indexesType.label}を削除します、よろしいですか？")
                                            .setPositiveButton("はい"){_,_ ->
                                                viewModelScope.launch {
                                                    // Deletes by index type only. This does not touch
                                                    // _viewDataListLive, so the screen changes only when
                                                    // the collected flow emits again.
                                                    daysIndexesRepository.delete4CurrentLocation(it.indexesType)
                                                }
                                            }
                                            .setNegativeButton("いいえ"){_,_ ->

                                            }
                                            .show()
                                    }
                                )
                            })
                        }

                }
                SelectedTarget.CITY, SelectedTarget.FACILITY -> {
                    // Each emission carries the forecast point together with its index entities.
                    forecastPointRepository.getForecastPointAndIndexesAsFlow(managedId)
                        .collect {
                            Timber.d("forecastPointRepository.getForecastPointAndIndexesAsFlow ${it?.forecastPointEntity?.name} indexes = ${it?.indexesEntityList?.map { Pair(it.sortOrder, it.indexesType.label) }}")
                            // A null emission, meaning no forecast point was found for managedId,
                            // clears the displayed list.
                            if (it == null) {
                                _viewDataListLive.postValue(listOf())
                            } else {
                                _viewDataListLive.postValue(it.indexesEntityList.map {
                                    ItemViewData(
                                        indexesType = it.indexesType,
                                        sortOrder = it.sortOrder,
                                        title = it.indexesType.label,
                                        iconDrawable = ContextCompat.getDrawable(app, it.indexesType.iconResId)!!,
                                        onClickDeleteButton = { v ->
                                            FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_INDEXES_REGISTRATION_REMOVE_BUTTON)

                                            DialogFactory()
                                                .create(
                                                    v.context as Activity,
                                                    DialogFactory.DialogType.DEFAULT
                                                )
                                                .setTitle("削除の確認")
                                                .setMessage("対象の地点から${it.indexesType.label}を削除します、よろしいですか？")
                                                .setPositiveButton("はい") { _, _ ->
                                                    viewModelScope.launch {
                                                        // Passes the whole stored entity, including its
                                                        // forecast point id and sort order, rather than only
                                                        // the index type.
                                                        daysIndexesRepository.delete(it)
                                                    }
                                                }
                                                .setNegativeButton("いいえ") { _, _ ->

                                                }
                                                .show()
                                        }
                                    )
                                })
                            }
                        }
                }
            }
        }
    }


    fun swapPosition(tmpList: MutableList<ItemViewData>, fromPosition: Int, toPosition: Int) {
        Timber.d("swapPosition() ")
        // Collections.swap throws IndexOutOfBoundsException if either position is outside the
        // list.
        Collections.swap(tmpList, fromPosition, toPosition)
        // Posts the caller's own mutable instance without updating any sortOrder field. For
        // example, swapping positions 0 and 2 in [A(0), B(1), C(2)] yields [C(2), B(1), A(0)].
        _viewDataListLive.postValue(tmpList)
    }

    // The list position becomes the stored sort order.
    suspend fun saveSortOrder(tmpList: MutableList<ItemViewData>) {

        // The logged sortOrder values may be stale after swaps, because only the list order
        // reflects the user's arrangement.
        Timber.d("saveSortOrder() ${tmpList.map { Pair(it.sortOrder, it.indexesType.label) }}")

        when(state) {
            SelectedTarget.IS_BATCH, SelectedTarget.CURRENT_LOCATION -> {
                // Continuing the swap example, [C, B, A] is saved as C=0, B=1, A=2, and the items'
                // old sortOrder values are ignored.
                daysIndexesRepository.add4CurrentLocation(
                    entityList = tmpList.mapIndexed { index, itemViewData ->
                        CurrentLocationDaysIndexesEntity(itemViewData.indexesType, index)
                    }
                )
            }
            SelectedTarget.CITY, SelectedTarget.FACILITY -> {
                // Every saved entry is tied to the forecast point given by managedId.
                daysIndexesRepository.add(
                    entityList = tmpList.mapIndexed { index, itemViewData ->
                        DaysIndexesEntity(
                            forecastPointId = managedId,
                            indexesType = itemViewData.indexesType,
                            sortOrder = index
                        )
                    }
                )
            }
        }
    }
}
