/*
 * Turns a list of alert strings into Epoxy grid models: null data adds nothing, an empty list adds
 * one placeholder with id "empty" spanning two columns, and otherwise each string becomes an alert
 * cell whose id is its text.
 */
package jwa.or.jp.valnoria.contents.warn

import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.GridItemAlertBindingModel_
import jwa.or.jp.valnoria.GridItemWarnEmptyBindingModel_

class ChildAlertEpoxyController : TypedEpoxyController<List<String>>() {

    override fun buildModels(alertList: List<String>?) {
        if(alertList == null) return
        if(alertList.isEmpty()) {
            GridItemWarnEmptyBindingModel_()
                    .id("empty").spanSizeOverride { _, _, _ -> 2 }
                    .addTo(this)
        } else {
            for (item in alertList) {
                GridItemAlertBindingModel_()
                        .text(item)
                        .id(item)
                        .addTo(this)
            }
        }
    }
}
