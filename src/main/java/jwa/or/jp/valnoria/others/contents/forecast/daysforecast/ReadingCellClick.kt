/*
 * Handles a tap on a reading cell by logging a select-content analytics event and then opening the
 * item's URL. When PlatformManager.isSugotoku is true, the URL is rewritten and shown through an
 * in-app navigation destination; otherwise it opens through MyChromeCustomTab.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.content.Context

import androidx.navigation.NavController

import jwa.or.jp.valnoria.appshared.platform.PlatformManager
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.reading.ReadingFragmentDirections
import jwa.or.jp.valnoria.others.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.others.model.data.DaysReadingViewData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.util.url.UrlUtils

class ReadingCellClick(
    private val context: Context,
    private val navController: NavController
) : (DaysReadingViewData) -> Unit {
    override fun invoke(it: DaysReadingViewData) {
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_READING_CELL)
        if (PlatformManager.isSugotoku) {
            // Swaps the URL's domain for the web_domain string resource, applies replaceAmpToLite,
            // and navigates to the web view fragment with the result.
            UrlUtils
                .replaceDomainInUrl(it.url, context.getString(R.string.web_domain))
                .let(UrlUtils::replaceAmpToLite)
                .let { url -> ReadingFragmentDirections.actionAnywhereToSugotokuWebViewFragment(url) }
                .let { directions -> navController.navigate(directions) }
        } else {
            MyChromeCustomTab.getInstance().launch(context, it.url)
        }
    }
}
