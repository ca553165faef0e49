/*
 * Turns the view data's item list into an Epoxy list. Each time the area id changes from one item
 * to the next, a sticky section header is added, then one row per item. Each row's click listener
 * comes from the factory passed to the constructor.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.others.ListItemSettingsNotificationForecastPrefBindingModel_
import jwa.or.jp.valnoria.others.ListItemSettingsNotificationForecastPrefSectionHeaderBindingModel_

class PrefEpoxyController(
        val createClickListener: (item: PrefViewModel.ViewData.Item)  -> View.OnClickListener
) : TypedEpoxyController<PrefViewModel.ViewData>() {

    /**
     * Only header models are sticky, so each area title stays pinned while its rows scroll under
     * it.
     */
    override fun isStickyHeader(position: Int) : Boolean {
        return adapter.getModelAtPosition(position) is ListItemSettingsNotificationForecastPrefSectionHeaderBindingModel_
    }

    override fun buildModels(data: PrefViewModel.ViewData?) {
        // Null data or a null item list builds no models, which leaves the list empty.
        data?.itemList?.let { itemList ->
            var currentAreaId = 0
            itemList.forEach { item ->
                // Insert a section header whenever the area changes.
                if (currentAreaId != item.areaId) {
                    currentAreaId = item.areaId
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
