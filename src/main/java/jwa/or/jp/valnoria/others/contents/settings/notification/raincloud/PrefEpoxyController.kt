/*
 * Turns PrefViewModel.ViewData into an Epoxy list of prefecture rows grouped under sticky area
 * headers. Each row's click listener comes from the injected factory.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.others.ListItemSettingsNotificationRainCloudPrefBindingModel_
import jwa.or.jp.valnoria.others.ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModel_

class PrefEpoxyController(val createClickListener: (PrefViewModel.ViewData.Item) -> View.OnClickListener) :
    TypedEpoxyController<PrefViewModel.ViewData>() {
    override fun isStickyHeader(position: Int): Boolean {
        // Only header models report sticky, so each area header stays pinned until the next area's
        // header replaces it.
        return adapter.getModelAtPosition(position) is ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModel_
    }

    override fun buildModels(data: PrefViewModel.ViewData?) {
        data ?: return

        // Starts at 0, so the first item gets a header unless its areaId is 0. A header is added
        // only when areaId changes, so items must arrive grouped by area for each area to get one
        // header.
        var lastDetailAreaId = 0
        data.itemList.forEach {
            // 最初の北海道、東北、関東ヘッダーの処理
            if (lastDetailAreaId != it.areaId) {
                lastDetailAreaId = it.areaId
                
                // 北海道、東北、関東ヘッダー
                ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModel_()
                    .id("area", it.areaId.toLong())
                    .titleText(it.areaName)
                    .addTo(this)
            }

            ListItemSettingsNotificationRainCloudPrefBindingModel_()
                .id(it.prefId)
                .viewData(it)
                .clickListener(createClickListener(it))
                .addTo(this)
        }
    }
}
