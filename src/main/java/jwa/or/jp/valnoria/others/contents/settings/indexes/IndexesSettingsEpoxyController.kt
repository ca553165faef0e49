/*
 * Turns a list of settings rows into Epoxy models that all use one bound list-item layout, and
 * picks each row's click listener by its kind. The caller supplies the listeners through the
 * constructor, so this controller only maps data to views. The third listener is a factory called
 * for each point row with that row's entity.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.others.ListItemSettingsIndexesTargetPointBindingModel_
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntity

class IndexesSettingsEpoxyController(
    private val onClickListenerForBatchSettingsView: View.OnClickListener,
    private val onClickListenerForCurrentLocationView: View.OnClickListener,
    private val onClickElseItemView: (ForecastPointEntity) -> View.OnClickListener,
) : TypedEpoxyController<List<IndexesSettingsViewModel.ItemViewData>>() {
    /**
     * A null list builds no models, so the list shows empty.
     */
    override fun buildModels(dataList: List<IndexesSettingsViewModel.ItemViewData>?) {
        dataList?.forEach { data ->

            val onClickListener: View.OnClickListener = when (data) {
                is IndexesSettingsViewModel.ItemViewData.BatchSettingsItemViewData -> onClickListenerForBatchSettingsView
                is IndexesSettingsViewModel.ItemViewData.CurrentLocationItemViewData -> onClickListenerForCurrentLocationView
                is IndexesSettingsViewModel.ItemViewData.PointItemViewData -> onClickElseItemView(data.forecastPointEntity)
            }

            // Each row's title becomes its Epoxy id, so titles must differ within one list for
            // Epoxy to tell the rows apart when it diffs them.
            ListItemSettingsIndexesTargetPointBindingModel_()
                .viewData(data)
                .onClickListener(onClickListener)
                .id(data.title)
                .addTo(this)
        }
    }
}
