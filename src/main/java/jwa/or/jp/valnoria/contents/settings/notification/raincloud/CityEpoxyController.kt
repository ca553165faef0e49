/*
 * Builds the Epoxy list for rain-cloud city items, putting a sticky section header before each run
 * of items that share a primary subdivision id. A header is added only when the id differs from
 * the previous item's, so items must arrive grouped by subdivision to get one header per
 * subdivision. Each city row gets a click listener from the factory passed to the constructor.
 */
package jwa.or.jp.valnoria.contents.settings.notification.raincloud

import android.view.View

import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.ListItemSettingsNotificationRainCloudCityBindingModel_
import jwa.or.jp.valnoria.ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_

class CityEpoxyController(
    val createClickListener: ((data: CityViewModel.ItemViewData)->View.OnClickListener)
)
    : TypedEpoxyController<List<CityViewModel.ItemViewData>?>() {
    /**
     * Only positions that hold a section-header model stay pinned while scrolling.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return adapter.getModelAtPosition(position) is ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_
    }

    override fun buildModels(items: List<CityViewModel.ItemViewData>?) {
        // A null list adds no models and leaves the list empty.
        items?.let { cityDataList ->
            var lastSubdivision = 0
            cityDataList.forEach { data ->
                val id = data.pointData.primarySubdivision?.id ?: throw Throwable("not found primarySubdivision")
                // A section header is added whenever the primary subdivision changes
                if(lastSubdivision != id) {
                    // For example, ids 13, 13, 14 give headers before the first and third items
                    // only.
                    lastSubdivision = id
                    ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_().id(id)
                        .titleText("${data.pointData.primarySubdivision.name} (${data.pointData.primarySubdivision.name2})")
                        .addTo(this@CityEpoxyController)
                }
                ListItemSettingsNotificationRainCloudCityBindingModel_()
                    .id(data.toString())
                    .viewData(data)
                    .clickListener(createClickListener(data))
                    .addTo(this@CityEpoxyController)
            }
        }
    }
}
