/*
 * Wraps one Custom Tab launch as a () -> Unit that a drawer entry can store and run later.
 */
package jwa.or.jp.valnoria.customview.navigationdrawer

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab

/**
 * GWページの起動
 *
 * @property myCustomTabs Custom Tab helper
 * @property drawer　呼び出し元ドロワーのインスタンス
 */
internal class OpenSeasonGw(
    private val myCustomTabs: MyChromeCustomTab,
    private val drawer: MainNavigationDrawer,
) : () -> Unit {
    /**
     * The URL resource is read through the drawer's context on each call, then launched with it.
     */
    override fun invoke() {
        myCustomTabs.launch(
            drawer.context,
            drawer.context.getString(R.string.web_url_lite_contents_season_gw)
        )
    }
}
