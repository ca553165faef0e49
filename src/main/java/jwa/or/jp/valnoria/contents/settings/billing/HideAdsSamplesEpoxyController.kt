/*
 * Turns the view model's list of section titles and image groups into Epoxy models. Each title row
 * acts as a sticky header, and each image group fills its own horizontal list of image models when
 * it is bound. The data arrives through setData, which triggers buildModels, and the sticky-header
 * check then reads the built models back from the adapter.
 */
package jwa.or.jp.valnoria.contents.settings.billing

import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.ListItemHideAdsSampleImageBindingModel_
import jwa.or.jp.valnoria.ListItemHideAdsSampleImagesBindingModel_
import jwa.or.jp.valnoria.ListItemHideAdsSampleSectionTitleBindingModel_
import jwa.or.jp.valnoria.databinding.ListItemHideAdsSampleImagesBinding

class HideAdsSamplesEpoxyController : TypedEpoxyController<List<HideAdsSamplesViewModel.ItemViewData>>() {
  /**
   * Only title rows count as sticky, so titles stay pinned while the image rows scroll beneath
   * them.
   */
  override fun isStickyHeader(position: Int): Boolean {
    val model = adapter.getModelAtPosition(position)
    return model is ListItemHideAdsSampleSectionTitleBindingModel_
  }

  override fun buildModels(data: List<HideAdsSamplesViewModel.ItemViewData>?) {
    // A null list builds no models, which leaves the list empty.
    data ?: return
    data.forEach { viewData ->
      when (viewData) {
        is HideAdsSamplesViewModel.ItemViewData.SectionTitle -> {
          // The title's resource id serves as the stable model id.
          ListItemHideAdsSampleSectionTitleBindingModel_().id(viewData.titleResId).viewData(viewData).addTo(this)
        }
        is HideAdsSamplesViewModel.ItemViewData.Images -> {
          // The id is the list's string form, for example "[1, 2]", so the same images in the same
          // order always yield the same id.
          ListItemHideAdsSampleImagesBindingModel_().id(viewData.imageResIdList.toString()).viewData(viewData).onBind { model, view, _ ->
            val b = view.dataBinding as ListItemHideAdsSampleImagesBinding
            b.horizontalEpoxyRecyclerView.withModels {
              // Reads from the bound model rather than the captured viewData, so a recycled view
              // shows the images of the row it is now bound to.
              model.viewData().imageResIdList.forEach { imageResId ->
                ListItemHideAdsSampleImageBindingModel_().id(imageResId).imageRes(imageResId).addTo(this)
              }
            }
          }.addTo(this)
        }
      }
    }
  }
}
