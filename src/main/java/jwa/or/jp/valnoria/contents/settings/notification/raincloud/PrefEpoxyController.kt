/*
 * Builds the prefecture list for Epoxy from PrefViewModel.ViewData, inserting a section header
 * before each run of items that shares a new areaId. Those headers are treated as sticky, and each
 * item row gets its click listener from the factory passed to the constructor.
 */
package jwa.or.jp.valnoria.contents.settings.notification.raincloud

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.ListItemSettingsNotificationRainCloudPrefBindingModel_
import jwa.or.jp.valnoria.ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModel_

class PrefEpoxyController(
    val createClickListener: (PrefViewModel.ViewData.Item) -> View.OnClickListener
) : TypedEpoxyController<PrefViewModel.ViewData>() {
    /**
     * Headers are recognized by their model type, so every section header model is reported as
     * sticky.
     */
    override fun isStickyHeader(position: Int): Boolean =
        adapter.getModelAtPosition(position) is ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModel_

    override fun buildModels(data: PrefViewModel.ViewData?) {
        data ?: return

        // Because this starts at 0, a first item whose areaId is 0 gets no header. Headers appear
        // only where areaId changes between neighbouring items, so areas 1, 1, 2 give two headers,
        // and an area split by another area would get a second header with the same id.
        var currentAreaId = 0
        data.itemList.forEach { viewData ->
            if (currentAreaId != viewData.areaId) {
                currentAreaId = viewData.areaId

                // Header ids are keyed by "area" plus the areaId, which keeps them in a separate
                // id space from the item rows keyed by prefId.
                ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModel_()
                    .id("area", viewData.areaId.toLong())
                    .titleText(viewData.areaName)
                    .addTo(this)
            }

            ListItemSettingsNotificationRainCloudPrefBindingModel_()
                .id(viewData.prefId)
                .viewData(viewData)
                .clickListener(createClickListener(viewData))
                .addTo(this)
        }
    }
}
