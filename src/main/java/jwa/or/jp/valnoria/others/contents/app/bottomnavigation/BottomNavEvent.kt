/*
 * Screen-change requests that bottom navigation can emit: two carry no data, one carries a
 * nullable location for the radar screen, and one carries a URL.
 */
package jwa.or.jp.valnoria.others.contents.app.bottomnavigation

import jwa.or.jp.valnoria.others.model.data.MyLocation

/**
 * ボトムナビゲーションからの画面遷移用イベント
 */
sealed interface BottomNavEvent {
    object NoArgEventA : BottomNavEvent

    object NoArgEventB : BottomNavEvent

    //レーダー画面への遷移
    data class NavigateToRadarScreen(
        val myLocation: MyLocation?
    ) : BottomNavEvent

    //WebViewもしくはCustomTabへの遷移
    data class NavigateToWebViewOrCustomTab(
        val url: String
    ) : BottomNavEvent
}
