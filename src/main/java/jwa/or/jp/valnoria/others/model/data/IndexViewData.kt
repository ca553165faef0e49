/*
 * Holds display data for one index tile, including its icon, link, and whether it shows or acts as
 * an add button.
 */
package jwa.or.jp.valnoria.others.model.data

import android.graphics.drawable.Drawable

data class IndexViewData(
    val isVisible: Boolean,
    val isAddButtonFlag: Boolean,
    val indexName: String,
    val indexType: IndexesType?,
    val rank: Int,
    val iconDrawable: Drawable?,
    val url: String
) {
    companion object {
        /**
         * Hidden placeholder with no type, icon or URL.
         */
        val default = IndexViewData(
            isVisible = false,
            isAddButtonFlag = false,
            indexName = "---",
            indexType = null,
            rank = 0,
            iconDrawable = null,
            url = "",
        )
    }
}
