/*
 * Turns the hourly index list into one bound row per entry, in list order.
 */
package jwa.or.jp.valnoria.contents.forecast.hours

import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.ListItemForecastHoursIndexBindingModel_
import jwa.or.jp.valnoria.model.data.HoursIndexViewData

/**
 * 時間予報のインデックスに関するEpoxyController
 */
class IndexListEpoxyController : TypedEpoxyController<List<HoursIndexViewData>>() {
    override fun buildModels(data: List<HoursIndexViewData>?) {
        // Null data builds no rows; the id combines date, checked flag and icon id, so changing
        // any one of them yields a new id.
        data?.forEach { viewData ->
            ListItemForecastHoursIndexBindingModel_()
                .id(viewData.date + viewData.isChecked + viewData.weatherIconId)
                .viewData(viewData)
                .addTo(this)
        }
    }
}
