/*
 * Builds the prefecture picker list from PrefViewModel.ViewData, grouping rows under area section
 * headers. It walks the items in order, adds a header whenever areaId differs from the previous
 * item's, then adds one row per item with a click listener from the supplied callback. Header
 * models are reported as sticky.
 */
package jwa.or.jp.valnoria.contents.settings.notification.forecast.city

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.ListItemSettingsNotificationForecastPrefBindingModel_
import jwa.or.jp.valnoria.ListItemSettingsNotificationForecastPrefSectionHeaderBindingModel_

class PrefEpoxyController(
    val createClickListener: (item: PrefViewModel.ViewData.Item) -> View.OnClickListener
) : TypedEpoxyController<PrefViewModel.ViewData>() {
    override fun isStickyHeader(position: Int): Boolean {
        // Stickiness is decided by the model type at the position, so only header models stick.
        return adapter.getModelAtPosition(position) is ListItemSettingsNotificationForecastPrefSectionHeaderBindingModel_
    }

    override fun buildModels(data: PrefViewModel.ViewData?) {
        data?.itemList?.also {
            // Starting at 0 means a first item with areaId 0 gets no header; items must be grouped
            // by area for a single header per area.
            var areaId = 0
            for (item in it) {
                if (areaId != item.areaId) {
                    areaId = item.areaId
                    // The "area" prefix keeps header ids apart from row ids, which use prefId
                    // alone.
                    ListItemSettingsNotificationForecastPrefSectionHeaderBindingModel_()
                        .id("area", item.areaId.toLong())
                        .titleText(item.areaName)
                        .addTo(this)
                }
                ListItemSettingsNotificationForecastPrefBindingModel_()
                    .id(item.prefId)
                    .viewData(item)
                    .clickListener(createClickListener(item))
                    .addTo(this)
            }
        }
    }
}
