/*
 * Defines the closed set of row kinds a main navigation drawer can show, each holding the text,
 * icon resource, tint and click handler its row needs. Every kind carries a mutable isVisible flag
 * that starts true, so visibility can be switched in place on an existing item. Footer is a single
 * object, so its flag is shared wherever it is used.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import android.view.View

sealed interface MainNavigationDrawerItem {

    var isVisible: Boolean

    data class Header(
            val versionText: String,
            val noticeClickListener: View.OnClickListener,
            override var isVisible: Boolean = true
    ) : MainNavigationDrawerItem

    data class Section(
            val title: String,
            override var isVisible: Boolean = true
    ) : MainNavigationDrawerItem

    /**
     * Unlike ContentsNoTint, the icon resource here may be omitted and then defaults to 0.
     */
    data class Contents(
            val iconRes: Int = 0,
            val tintColorInt: Int,
            val title: String,
            val clickListener: MainNavigationDrawer.ItemClickListener,
            override var isVisible: Boolean = true
    ) : MainNavigationDrawerItem


    data class ContentsNoTint(
            val iconRes: Int,
            val title: String,
            val clickListener: MainNavigationDrawer.ItemClickListener,
            override var isVisible: Boolean = true
    ) : MainNavigationDrawerItem


    /**
     * Also carries a mutable isVisibleDot flag, false unless set, alongside isVisible.
     */
    data class Information(
            val iconRes: Int,
            val tintColorInt: Int,
            val title: String,
            val clickListener: MainNavigationDrawer.ItemClickListener,
            var isVisibleDot: Boolean = false,
            override var isVisible: Boolean = true
    ) : MainNavigationDrawerItem

    data class MultiLine(
            val iconRes: Int = 0,
            val tintColorInt: Int,
            val title: String,
            val clickListener: MainNavigationDrawer.ItemClickListener,
            override var isVisible: Boolean = true
    ) : MainNavigationDrawerItem


    object Footer : MainNavigationDrawerItem {
        override var isVisible: Boolean = true
    }
}
