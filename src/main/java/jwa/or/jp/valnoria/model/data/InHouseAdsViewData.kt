/*
 * Holds an in-house ad's title, body, image URL and link; onClick opens the link using the clicked
 * view's context.
 */
package jwa.or.jp.valnoria.model.data

import android.view.View
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab

data class InHouseAdsViewData(
        val title: String,
        val body: String,
        val imageUrl: String,
        val url: String
) {
    fun onClick(v: View) {
        MyChromeCustomTab.instance.launch(v.context, url)
    }
}
