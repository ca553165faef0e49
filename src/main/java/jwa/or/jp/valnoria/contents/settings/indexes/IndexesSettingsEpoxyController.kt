/*
 * Turns each IndexesSettingsViewModel.ItemViewData into one bound row model, using the item's
 * title as the model ID.
 */
package jwa.or.jp.valnoria.contents.settings.indexes

import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.ListItemSettingsIndexesTargetPointBindingModel_

class IndexesSettingsEpoxyController: TypedEpoxyController<List<IndexesSettingsViewModel.ItemViewData>>() {

    override fun buildModels(dataList: List<IndexesSettingsViewModel.ItemViewData>?) {
        // A null list builds no models.
        dataList?.let {
            dataList.forEach {
                ListItemSettingsIndexesTargetPointBindingModel_()
                .viewData(it)
                .id(it.title)
                .addTo(this)
            }
        }
    }
}
