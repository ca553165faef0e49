/*
 * Opens the tapped in-house ad's URL in a custom tab. It uses the context given at construction,
 * which may be null.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.content.Context
import jwa.or.jp.valnoria.others.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.others.model.data.InHouseAdsViewData

class InHouseAdsClickHandler(
    private val context: Context?
) {
    operator fun invoke(viewData: InHouseAdsViewData) {
        MyChromeCustomTab.getInstance().launch(context, viewData.url)
    }
}
