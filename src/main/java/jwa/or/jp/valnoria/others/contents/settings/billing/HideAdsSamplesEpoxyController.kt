/*
 * Turns a list of ItemViewData into Epoxy rows. Each SectionTitle becomes a title row, and each
 * Images item becomes one horizontal list row, whose inner image models are built when that row is
 * bound. Title rows are also reported as sticky headers, so they stay pinned while their section
 * scrolls. New data goes in through setData, which makes the controller call buildModels.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing

import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.others.ListItemHideAdsSampleImageBindingModel_
import jwa.or.jp.valnoria.others.ListItemHideAdsSampleImagesBindingModel_
import jwa.or.jp.valnoria.others.ListItemHideAdsSampleSectionTitleBindingModel_
import jwa.or.jp.valnoria.others.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData
import jwa.or.jp.valnoria.others.databinding.ListItemHideAdsSampleImagesBinding

class HideAdsSamplesEpoxyController : TypedEpoxyController<List<ItemViewData>?>() {
  /**
   * A row sticks only when its model is a section title, so each title stays at the top until the
   * next title pushes it away.
   */
  override fun isStickyHeader(position: Int): Boolean {
    val model = adapter.getModelAtPosition(position)
    return model is ListItemHideAdsSampleSectionTitleBindingModel_
  }

  override fun buildModels(data: List<ItemViewData>?) {
    // Null data builds no models and leaves the list empty.
    data ?: return
    for (viewData in data) {
      if (viewData is ItemViewData.SectionTitle) {
        // The title's resource ID serves as the model ID.
        ListItemHideAdsSampleSectionTitleBindingModel_()
            .id(viewData.titleResId)
            .viewData(viewData)
            .addTo(this)
      } else if (viewData is ItemViewData.Images) {
        // The model ID comes from the list's text form, so a list of 1, 2 and 3 gives the ID "[1,
        // 2, 3]", and the same images always get the same ID.
        ListItemHideAdsSampleImagesBindingModel_()
            .id(viewData.imageResIdList.toString())
            .viewData(viewData)
            .onBind { model, holder, _ ->
              // The horizontal list is filled with one model per sample image
              (holder.dataBinding as ListItemHideAdsSampleImagesBinding)
                  .horizontalEpoxyRecyclerView.withModels {
                    // Images are read from the model being bound, not from a loop variable, so a
                    // reused holder shows the current row's images. Each resource ID serves as
                    // both the model ID and the image shown.
                    model.viewData().imageResIdList.toList().forEach {
                      ListItemHideAdsSampleImageBindingModel_()
                          .id(it)
                          .imageRes(it)
                          .addTo(this)
                    }
                  }
            }.addTo(this)
      }
    }
  }
}
