/*
 * Builds one sortable row model per item view data, in list order, using each item's title as its
 * model id.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes.register

import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.others.ListItemSettingsIndexesSortableIndexesBindingModel_

class SortingIndexesEpoxyController :
    TypedEpoxyController<List<RegisteredIndexesListViewModel.ItemViewData>>() {

  override fun buildModels(data: List<RegisteredIndexesListViewModel.ItemViewData>) {

    data.forEach { item ->
      ListItemSettingsIndexesSortableIndexesBindingModel_()
          .viewData(item)
          .id(item.title)
          .addTo(this)
    }
  }
}
