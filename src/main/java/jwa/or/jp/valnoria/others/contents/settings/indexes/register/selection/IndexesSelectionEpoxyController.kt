/*
 * Builds an Epoxy list of index items grouped under sticky season headers, and lets a tap register
 * or remove that index for the selected target. buildModels turns a List<ItemViewData> into a
 * header model each time the season changes, followed by one item model carrying a click listener.
 * The listener loads the indexes already registered, using the repository chosen by the
 * constructor's SelectedTarget and managedId. It then offers deletion, shows the shared
 * limitDialog when the count has reached R.integer.indexes_max_entry, or offers registration.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes.register.selection

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.others.ListItemSettingsIndexesSelectionBindingModel_
import jwa.or.jp.valnoria.others.ListItemSettingsIndexesSelectionSectionHeaderBindingModel_
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.settings.indexes.SelectedTarget
import jwa.or.jp.valnoria.others.contents.settings.indexes.register.selection.IndexesSelectionViewModel.ItemViewData
import jwa.or.jp.valnoria.others.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepository
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.DaysIndexesRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IndexesSelectionEpoxyController(
    private val limitDialog: AlertDialog,
    private val state: SelectedTarget,
    private val managedId: Int,
    private val forecastPointRepository: ForecastPointRepository,
    private val indexesRepository: DaysIndexesRepository
) : TypedEpoxyController<List<ItemViewData>>() {

    /**
     * Only section header models report as sticky, so headers pin to the top while their items
     * scroll beneath them.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return adapter.getModelAtPosition(position) is ListItemSettingsIndexesSelectionSectionHeaderBindingModel_
    }

    override fun buildModels(dataList: List<ItemViewData>?) {
        dataList?.let {
            // Headers are emitted per run of equal seasons, so grouping relies on each season's
            // items being adjacent in the input; a season split by another season gets a second
            // header.
            var currentSectionType: IndexesType.SeasonType? = null
            dataList.forEach { data ->
                if (currentSectionType != data.indexesType.seasonType) {
                    // Because the tracker starts at null, the first item with a non-null season
                    // always opens a header.
                    currentSectionType = data.indexesType.seasonType
                    ListItemSettingsIndexesSelectionSectionHeaderBindingModel_()
                        .title(currentSectionType?.label)
                        .id("sectionheader/${currentSectionType?.label}")
                        .addTo(this)
                }
                val itemClickListener = genItemClickListener(data)
                // The id comes from the data's string form, which Epoxy uses to match models
                // between rebuilds.
                ListItemSettingsIndexesSelectionBindingModel_()
                    .viewData(data)
                    .clickListener(itemClickListener)
                    .id(data.toString())
                    .addTo(this)
            }
        }
    }

    /**
     * Each listener captures its own ItemViewData, so the later dialogs and repository calls act
     * on the tapped row.
     */
    private fun genItemClickListener(itemViewData: ItemViewData): (view: View) -> Unit {
        return { v ->
            FirebaseManager.getInstance()
                .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_INDEXES_ADD_INDEXES_CELL)
            // The view's context is cast to Activity here and to AppCompatActivity below, so the
            // list must be hosted directly by an AppCompatActivity context or the tap throws
            // ClassCastException.
            val root = v.context as Activity
            val resources = root.resources
            (v.context as AppCompatActivity).lifecycleScope.launchWhenResumed {
                // The registered list is read on the IO dispatcher. IS_BATCH and CURRENT_LOCATION
                // both read the current-location entries, while CITY and FACILITY read the entries
                // stored under managedId.
                val indexesList = withContext(Dispatchers.IO) {
                    when (state) {
                        SelectedTarget.IS_BATCH,
                        SelectedTarget.CURRENT_LOCATION -> indexesRepository.find4CurrentLocation()
                            .map { it.indexesType }
                        SelectedTarget.CITY,
                        SelectedTarget.FACILITY -> forecastPointRepository.getIndexesList(managedId)
                            .map { it.indexesType }
                    }
                }
                // The sorted set drops duplicates for the membership test, while the limit check
                // below counts the raw list. For [A, A, B], the set is {A, B} but the size
                // compared is 3.
                val distinctIndexesList = indexesList.toSortedSet()
                // An index that is already registered leads to the delete confirmation rather than
                // the add path.
                if (distinctIndexesList.contains(itemViewData.indexesType)) {
                    // 登録済みなので削除
                    val dialog = DialogFactory().create(
                        root,
                        DialogFactory.DialogType.DEFAULT,
                        {},
                        {})
                    // The positive button launches a separate coroutine that only writes. Nothing
                    // here reloads the list, so any refresh has to come from elsewhere.
                    dialog.setTitle("お役立ち情報の削除")
                        .setMessage("${itemViewData.name}はすでに登録されています。\n${itemViewData.name}を削除しますか？")
                        .setPositiveButton("はい") { _, _ ->
                            (v.context as AppCompatActivity).lifecycleScope.launchWhenResumed {
                                withContext(Dispatchers.IO) {
                                    when (state) {
                                        SelectedTarget.IS_BATCH,
                                        SelectedTarget.CURRENT_LOCATION -> {
                                            indexesRepository
                                                .delete4CurrentLocation(itemViewData.indexesType)
                                        }
                                        SelectedTarget.CITY,
                                        SelectedTarget.FACILITY -> {
                                            // For CITY and FACILITY, the record is found through
                                            // indexesRepository by managedId, and only the first
                                            // match is deleted. If no record matches, nothing is
                                            // deleted.
                                            indexesRepository.find(managedId)
                                                .firstOrNull { it.indexesType == itemViewData.indexesType }
                                                ?.let {
                                                    indexesRepository.delete(it)
                                                }
                                        }
                                    }
                                }
                            }
                        }
                        .setNegativeButton("いいえ") { _, _ -> }
                        .show()
                } else {
                    // 未登録
                    if (indexesList.size
                        >= resources.getInteger(R.integer.indexes_max_entry)
                    ) {
                        // 登録上限に達しているので上限ダイアログを出す
                        if (!limitDialog.isShowing) {
                            // If the maximum is 10 and 10 entries exist, tapping an unregistered
                            // item lands here. The isShowing guard stops repeated taps from
                            // reopening the dialog.
                            limitDialog.show()
                        }
                    } else {
                        // 登録
                        val dialog = DialogFactory().create(
                            root,
                            DialogFactory.DialogType.DEFAULT,
                            {},
                            {})
                        dialog.setTitle("お役立ち情報の登録")
                            .setMessage("${itemViewData.name}を登録しますか。")
                            .setPositiveButton("はい") { _, _ ->
                                (v.context as AppCompatActivity).lifecycleScope.launchWhenResumed {
                                    withContext(Dispatchers.IO) {
                                        when (state) {
                                            SelectedTarget.IS_BATCH,
                                            SelectedTarget.CURRENT_LOCATION -> {
                                                // IS_BATCH and CURRENT_LOCATION both add to the
                                                // current-location set. CITY and FACILITY add under
                                                // managedId.
                                                indexesRepository.add4CurrentLocation(
                                                    itemViewData.indexesType)
                                            }
                                            SelectedTarget.CITY,
                                            SelectedTarget.FACILITY -> {
                                                indexesRepository.add(
                                                    managedId,
                                                    itemViewData.indexesType)
                                            }
                                        }
                                    }
                                }
                                // The completion event is sent right after the add coroutine is
                                // launched, without waiting for the write to finish.
                                val bundle = Bundle()
                                bundle.putString(
                                    "indexes_name",
                                    itemViewData.indexesType.label4SelectionActivity
                                )
                                FirebaseManager.getInstance()
                                    .sendEvent(FirebaseEvents.ADD_INDEXES_COMPLETE, bundle)
                            }
                            .setNegativeButton("いいえ") { _, _ -> }
                            .show()
                    }
                }
            }
        }
    }
}
