/*
 * Defines a closed set of bottom-navigation menu entries, each a singleton that pairs a drawable
 * with a string resource, which BottomNavigationBar renders as an icon and a label. Four entries
 * sit directly under BottomNavItem, and ten more are nested under NavItemGroup. Because both types
 * are sealed, a when over either can be exhaustive. Since each entry is an object, comparisons and
 * when branches match the single shared instance.
 */
package jwa.or.jp.valnoria.others.contents.app.bottomnavigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jwa.or.jp.valnoria.others.R

/**
 * ボトムナビゲーションメニューアイテム
 * */
sealed class BottomNavItem(
    @DrawableRes open val iconRes: Int,
    @StringRes open val labelRes: Int
) {
    /**
     * Home, Forecast, Map and Menu are the plain entries that do not implement NavItemGroup.
     */
    object Home:
        BottomNavItem(R.drawable.ic_nav_item_a, R.string.nav_item_a)

    object Forecast:
        BottomNavItem(R.drawable.ic_nav_item_b, R.string.nav_item_b)

    object Map:
        BottomNavItem(R.drawable.ic_nav_item_c, R.string.nav_item_c)

    object Menu:
        BottomNavItem(R.drawable.ic_nav_item_d, R.string.nav_item_d)

    /**
     * ボトムナビゲーションメニューアイテム_その2
     */
    sealed interface NavItemGroup {

        /**
         * Group objects are both a BottomNavItem and a NavItemGroup, so they fit either type, and
         * `is NavItemGroup` tells them apart from Home, Forecast, Map and Menu.
         */
        object Week:
            BottomNavItem(R.drawable.ic_nav_item_group_a, R.string.nav_item_group_a), NavItemGroup
        object Cough:
            BottomNavItem(R.drawable.ic_nav_item_group_b, R.string.nav_item_group_b), NavItemGroup
        object Ski:
            BottomNavItem(R.drawable.ic_nav_item_group_c, R.string.nav_item_group_c), NavItemGroup
        object Pollen:
            BottomNavItem(R.drawable.ic_nav_item_group_d, R.string.nav_item_group_d), NavItemGroup
        object Sakura:
            BottomNavItem(R.drawable.ic_nav_item_group_e, R.string.nav_item_group_e), NavItemGroup
        object GoldenWeek:
            BottomNavItem(R.drawable.ic_nav_item_group_f, R.string.nav_item_group_f), NavItemGroup
        object Heatstroke:
            BottomNavItem(R.drawable.ic_nav_item_group_g, R.string.nav_item_group_g), NavItemGroup
        object RainySeason:
            BottomNavItem(R.drawable.ic_nav_item_group_h, R.string.nav_item_group_h), NavItemGroup
        object Kouyou:
            BottomNavItem(R.drawable.ic_nav_item_group_i, R.string.nav_item_group_i), NavItemGroup
        /**
         * NewYear is the last of the ten group entries. Adding another object here means any
         * exhaustive when over NavItemGroup or BottomNavItem needs a new branch.
         */
        object NewYear:
            BottomNavItem(R.drawable.ic_nav_item_group_j, R.string.nav_item_group_j), NavItemGroup
    }
}
