/*
 * Defines the closed set of row kinds a navigation drawer shows: a version header, section titles,
 * tappable entries with or without tint, and a footer.
 */
package jwa.or.jp.valnoria.customview.navigationdrawer

/**
 * Navigation Drawer に表示するクラス。
 * */
sealed interface MainNavigationDrawerItem {
    data class Header(val versionText: String) : MainNavigationDrawerItem
    data class Section(val title: String) : MainNavigationDrawerItem
    data class Contents(val iconRes: Int = 0, val tintColorRes: Int, val title: String, val clickListener: MainNavigationDrawer.ItemClickListener) : MainNavigationDrawerItem
    /**
     * isVisibleDot is mutable, and because it is a data class property, changing it changes this
     * item's equals and hashCode results.
     */
    data class Information(val iconRes: Int, val tintColorRes: Int, val title: String, val clickListener: MainNavigationDrawer.ItemClickListener, var isVisibleDot: Boolean = false) : MainNavigationDrawerItem
    data class ContentsNoTint(val iconRes: Int, val title: String, val clickListener: MainNavigationDrawer.ItemClickListener) : MainNavigationDrawerItem
    /**
     * A single shared instance that carries no data.
     */
    object Footer : MainNavigationDrawerItem
}
