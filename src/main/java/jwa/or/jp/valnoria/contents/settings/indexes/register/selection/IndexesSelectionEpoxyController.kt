/*
 * Builds an Epoxy list of weather indexes grouped under sticky season headers, and handles taps
 * that register or remove an index for the selected target. buildModels adds a header each time
 * the season type differs from the previous item's, so grouping depends on the input being ordered
 * by season. A tap sends an analytics event and loads the registered index types on the IO
 * dispatcher. It then offers deletion if the index is already registered, shows the shared limit
 * dialog if the list is full, and otherwise asks to register it. The state value picks the
 * repository calls: batch and current-location targets use the current-location methods, while
 * city and facility targets use managedId.
 */
package jwa.or.jp.valnoria.contents.settings.indexes.register.selection

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.ListItemSettingsIndexesSelectionBindingModel_
import jwa.or.jp.valnoria.ListItemSettingsIndexesSelectionSectionHeaderBindingModel_
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.indexes.SelectedTarget
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.model.data.IndexesType
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import jwa.or.jp.valnoria.model.repository.forecastpoint.indexes.DaysIndexesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 気象指標一覧
 */
class IndexesSelectionEpoxyController(private val limitDialog: AlertDialog,
                                      private val state: SelectedTarget,
                                      private val managedId: Int,
                                      private val forecastPointRepository: ForecastPointRepository,
                                      private val indexesRepository: DaysIndexesRepository
) : TypedEpoxyController<List<IndexesSelectionViewModel.ItemViewData>>() {

    /**
     * Headers are recognised by model class, so every section header built in buildModels sticks
     * and no item row does.
     */
    override fun isStickyHeader(position: Int): Boolean =
            adapter.getModelAtPosition(position) is ListItemSettingsIndexesSelectionSectionHeaderBindingModel_

    override fun buildModels(dataList: List<IndexesSelectionViewModel.ItemViewData>?) {
        // Holds the previous item's season; starting at null means the first item gets a header
        // unless its own season type is null.
        var seasonLabel: IndexesType.SeasonType? = null
        dataList?.forEach { item: IndexesSelectionViewModel.ItemViewData ->
            if (seasonLabel != item.indexesType.seasonType) {
                seasonLabel = item.indexesType.seasonType
                // A header is added only on a change of season, so for seasons ordered spring,
                // spring, summer the list gets a spring header, two rows, a summer header and one
                // row; items of one season must be contiguous to share a header.
                ListItemSettingsIndexesSelectionSectionHeaderBindingModel_()
                        .title(seasonLabel?.label)
                        .id("sectionheader/${seasonLabel?.label}")
                        .addTo(this)
            }

            // The item's toString is the model id, so a row keeps its identity across rebuilds
            // only while that string stays the same.
            ListItemSettingsIndexesSelectionBindingModel_()
                    .viewData(item)
                    .clickListener(genItemClickListener(item))
                    .id(item.toString())
                    .addTo(this)
        }
    }

    /**
     * The view's context is cast to Activity and AppCompatActivity, so the list must be hosted in
     * an AppCompatActivity; launchWhenResumed runs the work only while that activity is resumed.
     */
    private fun genItemClickListener(itemViewData: IndexesSelectionViewModel.ItemViewData): (View) -> Unit = { v: View ->
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MENU_SETTING_INDEXES_ADD_INDEXES_CELL)

        val activity = v.context as Activity
        val resource = MyApp.instance.resources

        (v.context as AppCompatActivity).lifecycleScope.launchWhenResumed {
            // The registered types are read off the main thread, and the result decides which of
            // the three outcomes below follows.
            val registeredIndexesTypeList = withContext(Dispatchers.IO) {
                when (state) {
                    SelectedTarget.IS_BATCH, SelectedTarget.CURRENT_LOCATION -> {
                        indexesRepository.find4CurrentLocation().map { it.indexesType }
                    }
                    SelectedTarget.CITY, SelectedTarget.FACILITY -> {
                        forecastPointRepository.getIndexesList(managedId).map { it.indexesType }
                    }
                }
            }

            //既に同じ指標が登録されている場合
            if (registeredIndexesTypeList.toSortedSet().contains(itemViewData.indexesType)) {
                // Confirming starts the deletion in a new coroutine, and nothing in this method
                // rebuilds the list afterwards.
                DialogFactory().create(activity, DialogFactory.DialogType.DEFAULT, {}, {})
                        .setTitle("お役立ち情報の削除")
                        .setMessage("${itemViewData.name}はすでに登録されています。\n" + "${itemViewData.name}を削除しますか？")
                        .setPositiveButton("はい") { _: DialogInterface, _: Int ->
                            (v.context as AppCompatActivity).lifecycleScope.launchWhenResumed {
                                withContext(Dispatchers.IO) {
                                    when (state) {
                                        SelectedTarget.IS_BATCH, SelectedTarget.CURRENT_LOCATION -> {
                                            indexesRepository.delete4CurrentLocation(itemViewData.indexesType)
                                        }
                                        SelectedTarget.CITY, SelectedTarget.FACILITY -> {
                                            // For city and facility targets, the stored entities
                                            // for managedId are searched and the first one with
                                            // the tapped type is deleted; if none matches, nothing
                                            // is deleted.
                                            val entityList = indexesRepository.find(managedId)
                                            entityList.find { it.indexesType == itemViewData.indexesType }?.let {
                                                indexesRepository.delete(it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        .setNegativeButton("いいえ") { _: DialogInterface, _: Int ->
                        }
                        .show()
                return@launchWhenResumed
            }

            //最大登録数以上まで情報が並んでいる場合
            if (registeredIndexesTypeList.size >= resource.getInteger(R.integer.indexes_max_entry)) {
                // The limit dialog is passed in and reused across taps, so it is shown only when
                // not already visible; with indexes_max_entry set to 5 and five types registered,
                // 5 >= 5 holds and registration is refused.
                if (!limitDialog.isShowing) {
                    limitDialog.show()
                }
                return@launchWhenResumed
            }

            // Reached only for an index that is not yet registered while the list still has room.
            DialogFactory().create(activity, DialogFactory.DialogType.DEFAULT, {}, {})
                    .setTitle("お役立ち情報の登録")
                    .setMessage("${itemViewData.name}を登録しますか。")
                    .setPositiveButton("はい") { _: DialogInterface, _: Int ->
                        (v.context as AppCompatActivity).lifecycleScope.launchWhenResumed {
                            withContext(Dispatchers.IO) {
                                when (state) {
                                    SelectedTarget.IS_BATCH, SelectedTarget.CURRENT_LOCATION -> {
                                        indexesRepository.add4CurrentLocation(itemViewData.indexesType)
                                    }
                                    SelectedTarget.CITY, SelectedTarget.FACILITY -> {
                                        indexesRepository.add(managedId, itemViewData.indexesType)
                                    }
                                }
                            }
                        }
                        // The completion event is sent right after the add coroutine is launched,
                        // without waiting for the write to finish.
                        val bundle = Bundle().apply {
                            putString("indexes_name", itemViewData.indexesType.label4SelectionActivity)
                        }
                        FirebaseManager.instance.sendEvent(FirebaseEvents.ADD_INDEXES_COMPLETE, bundle)
                    }
                    .setNegativeButton("いいえ") { _: DialogInterface, _: Int ->
                    }
                    .show()
        }
    }
}
