/*
 * Builds the Epoxy list of cities, grouped under sticky section headers with one header for each
 * run of items that share a primary subdivision. The caller passes a factory that makes a click
 * listener for each item. Calling setData with the list triggers buildModels, and isStickyHeader
 * then asks the adapter whether the model at a position is one of those headers.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city

import android.view.View

import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.others.ListItemSettingsNotificationForecastCityBindingModel_
import jwa.or.jp.valnoria.others.ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_

class CityEpoxyController(
    private val createClickListener: (CityViewModel.ItemViewData) -> View.OnClickListener
) : TypedEpoxyController<List<CityViewModel.ItemViewData>?>() {
    override fun isStickyHeader(position: Int): Boolean =
        adapter.getModelAtPosition(position) is ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_

    override fun buildModels(data: List<CityViewModel.ItemViewData>?) {
        // Starting at 0 makes the first item produce a header, unless its subdivision id is itself
        // 0.
        var primarySubdivisionId = 0
        data?.forEach { itemViewData ->
            val id =
                itemViewData.pointData.primarySubdivision?.id ?: throw Throwable("not found primarySubdivision")
            // A section header is inserted whenever the primary subdivision changes
            if (primarySubdivisionId != id) {
                // A header is emitted only when the id differs from the previous item's, so the
                // list is expected to arrive grouped by subdivision. For ids 5, 5, 7, 5 the
                // controller emits four items under three headers.
                ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_()
                    .id(id)
                    .titleText("${itemViewData.pointData.primarySubdivision.name} (${itemViewData.pointData.primarySubdivision.name2})")
                    .addTo(this)
                primarySubdivisionId = id
            }
            // The item's string form is used as its Epoxy id.
            ListItemSettingsNotificationForecastCityBindingModel_()
                .id(itemViewData.toString())
                .viewData(itemViewData)
                .clickListener(createClickListener(itemViewData))
                .addTo(this)
        }
    }
}
