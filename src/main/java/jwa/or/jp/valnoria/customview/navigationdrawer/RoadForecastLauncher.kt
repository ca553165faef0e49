/*
 * When invoked, opens the road forecast page in a Chrome Custom Tab, taking its URL from a string
 * resource through the drawer's context.
 */
package jwa.or.jp.valnoria.customview.navigationdrawer

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab

/**
 * 道路の予報の項目選択時の処理
 */
internal class RoadForecastLauncher(
    private val tab: MyChromeCustomTab,
    private val drawer: MainNavigationDrawer
) : () -> Unit {

    override fun invoke() {
        tab.launch(
            drawer.context,
            drawer.context.getString(R.string.web_url_lite_contents_forecast_road)
        )
    }
}
