/*
 * A no-argument click callback: each call reads the forecaster page URL resource and opens it
 * through the given custom tab.
 */
package jwa.or.jp.valnoria.customview.navigationdrawer

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab

class MainNavigationDrawerForecasterLauncher(
    private val tab: MyChromeCustomTab,
    private val drawer: MainNavigationDrawer
): () -> Unit {
    override fun invoke() {
        tab.launch(drawer.context, drawer.context.getString(R.string.web_url_lite_contents_forecast_forecaster))
    }
}
