/*
 * When invoked, opens the 10-day forecast page in a Chrome Custom Tab, taking its URL from a
 * string resource through the drawer's context.
 */
package jwa.or.jp.valnoria.customview.navigationdrawer

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab

/**
 * 「10日天気」選択時の処理
 */
internal class Forecast10DaysLauncher(
    private val tab: MyChromeCustomTab,
    private val drawer: MainNavigationDrawer
) : () -> Unit {

    override fun invoke() {
        tab.launch(
            drawer.context,
            drawer.context.getString(R.string.web_url_lite_contents_forecast_10days)
        )
    }
}
