/*
 * Opens the older live forecast web page, whose URL is read from a string resource each time the
 * action runs, through the injected WebLauncher.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import jwa.or.jp.valnoria.others.contents.web.WebLauncher
import jwa.or.jp.valnoria.others.R

internal class LiveForecastOldAction(
    private val webLauncher: WebLauncher,
    private val drawer: MainNavigationDrawer
) : () -> Unit {

    override fun invoke() {
        val context = drawer.context
        val url = drawer.context.getString( R.string.site_contents_live_forecast_old )
        webLauncher.open(
            context,
            url
        )
    }
}
