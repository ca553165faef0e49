/*
 * Turns a list of strings into GridItemSpWarnBindingModel_ cells, one per string with the text as
 * id; null adds nothing, and an empty list adds one two-span placeholder with id "empty". Each
 * build and each span-size query is logged.
 */
package jwa.or.jp.valnoria.contents.warn

import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.GridItemSpWarnBindingModel_
import jwa.or.jp.valnoria.GridItemWarnEmptyBindingModel_
import timber.log.Timber

class ChildSpWarnEpoxyController : TypedEpoxyController<List<String>>() {

    override fun buildModels(spWarnList: List<String>?) {
        Timber.d("buildModels() data = $spWarnList")
        if(spWarnList == null) return
        if(spWarnList.isEmpty()) {
            // The span size stays 2 whatever totalSpanCount is; with a two-column grid the
            // placeholder fills a whole row.
            GridItemWarnEmptyBindingModel_()
                    .id("empty").spanSizeOverride { totalSpanCount, _, _ ->
                        Timber.d("buildModels() totalSpanCount = $totalSpanCount")
                        2 }
                    .addTo(this)

        } else {
            for (item in spWarnList) {
                GridItemSpWarnBindingModel_()
                        .text(item)
                        .id(item)
                        .addTo(this)
            }
        }
    }
}
