/*
 * Turns a list of warning strings into Epoxy grid models: null data adds nothing, an empty list
 * adds one placeholder with id "empty" spanning two columns, and otherwise each string becomes a
 * warning cell whose id is its text.
 */
package jwa.or.jp.valnoria.contents.warn

import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.GridItemWarnBindingModel_
import jwa.or.jp.valnoria.GridItemWarnEmptyBindingModel_

class ChildWarnEpoxyController : TypedEpoxyController<List<String>>() {

    override fun buildModels(warnList: List<String>?) {
        if(warnList == null) return
        if(warnList.isEmpty()) {
            GridItemWarnEmptyBindingModel_()
                    .id("empty").spanSizeOverride { _, _, _ -> 2 }
                    .addTo(this)
        } else {
            for (item in warnList) {
                GridItemWarnBindingModel_()
                        .text(item)
                        .id(item)
                        .addTo(this)
            }
        }
    }
}
