/*
 * Turns each ItemViewData into one sortable index row model, keeping the list order, whenever new
 * data is set on the controller.
 */
package jwa.or.jp.valnoria.contents.settings.indexes.register

import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.ListItemSettingsIndexesSortableIndexesBindingModel_

class SortingIndexesEpoxyController : TypedEpoxyController<List<RegisteredIndexesListViewModel.ItemViewData>>() {

    override fun buildModels(data: List<RegisteredIndexesListViewModel.ItemViewData>) {
        data.forEach {
            ListItemSettingsIndexesSortableIndexesBindingModel_()
                .viewData(it)
                .id(it.title)
                .addTo(this)
        }
    }
}
