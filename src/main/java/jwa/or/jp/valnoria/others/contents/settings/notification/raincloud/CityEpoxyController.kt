/*
 * Builds the Epoxy rows for a city list and puts a prefecture header above each run of cities that
 * share a prefecture. The owner passes the list in as typed data. buildModels walks it in order
 * and emits header models and city row models; each row's click listener comes from the
 * createClickListener factory given at construction. isStickyHeader tells the adapter which
 * positions stay pinned.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud

import android.view.View

import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.others.ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_
import jwa.or.jp.valnoria.others.ListItemSettingsNotificationRainCloudCityBindingModel_
import jwa.or.jp.valnoria.others.ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_

class CityEpoxyController(val createClickListener: (CityViewModel.ItemViewData) -> View.OnClickListener) :
    TypedEpoxyController<List<CityViewModel.ItemViewData>>() {
    override fun isStickyHeader(position: Int): Boolean {
        return adapter.getModelAtPosition(position) is ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_
    }

    override fun buildModels(data: List<CityViewModel.ItemViewData>?) {
        // A section header is inserted whenever the prefecture changes
        var currentPrefId = 0
        data?.forEach {
            // A city without a primarySubdivision stops the whole build with a Throwable; it is
            // not skipped.
            val prefId = it.pointData.primarySubdivision?.id ?: throw Throwable("not found primarySubdivision")
            if (currentPrefId != prefId) {
                currentPrefId = prefId
                ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_()
                    .id(currentPrefId)
                    .titleText("${it.pointData.primarySubdivision.name} (${it.pointData.primarySubdivision.name2})")
                    .addTo(this)
            }
            ListItemSettingsNotificationRainCloudCityBindingModel_()
                .id(it.toString())
                .viewData(it)
                .clickListener(createClickListener(it))
                .addTo(this)
        }
    }
}
