/*
 * Builds the Epoxy models for the city list, grouping rows under section headers that name their
 * primary subdivision. The fragment pushes each list in through setData. It also supplies a
 * factory that gives each row its own click listener. Only header models report as sticky.
 */
package jwa.or.jp.valnoria.contents.settings.notification.forecast.city

import android.view.View

import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.ListItemSettingsNotificationForecastCityBindingModel_
import jwa.or.jp.valnoria.ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_

class CityEpoxyController(
    private val createClickListener: (CityViewModel.ItemViewData) -> View.OnClickListener,
) : TypedEpoxyController<List<CityViewModel.ItemViewData>?>() {
    /**
     * Only section header models return true, so StickyHeaderLinearLayoutManager pins just those
     * rows while scrolling.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return adapter.getModelAtPosition(position) is ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_
    }

    override fun buildModels(list: List<CityViewModel.ItemViewData>?) {
        if (list == null) return

        // Holds the subdivision id of the previous row, so a header is emitted only where the id
        // changes; rows must already be ordered by subdivision or a subdivision gets split across
        // several headers.
        var lastSubdivisionId = 0
        list.forEach { data ->
            val subdivisionId = data.pointData.primarySubdivision?.id ?: throw Throwable("not found primarySubdivision")

            // A section header is added whenever the primary subdivision changes
            if (lastSubdivisionId != subdivisionId) {
                lastSubdivisionId = subdivisionId

                ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_()
                    .id(subdivisionId)
                    .titleText("${data.pointData.primarySubdivision!!.name} (${data.pointData.primarySubdivision!!.name2})")
                    .addTo(this)
            }

            // The row id comes from data.toString(), so rows only stay distinct if that string
            // differs between items.
            ListItemSettingsNotificationForecastCityBindingModel_()
                .id(data.toString())
                .viewData(data)
                .clickListener(createClickListener(data))
                .addTo(this)
        }
    }
}
