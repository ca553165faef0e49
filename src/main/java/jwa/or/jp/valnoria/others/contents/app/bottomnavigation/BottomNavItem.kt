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
     * Each item is a singleton, so equality is identity. Because the class is sealed, a `when`
     * over BottomNavItem must also cover the NavItemGroup objects below.
     */
    object NavItemA:
        BottomNavItem(R.drawable.ic_nav_item_a, R.string.nav_item_a)

    object NavItemB:
        BottomNavItem(R.drawable.ic_nav_item_b, R.string.nav_item_b)

    object NavItemC:
        BottomNavItem(R.drawable.ic_nav_item_c, R.string.nav_item_c)

    object NavItemD:
        BottomNavItem(R.drawable.ic_nav_item_d, R.string.nav_item_d)

    /**
     * ボトムナビゲーションメニューアイテム_その2
     */
    sealed interface NavItemGroup {

        /**
         * Group objects are both a BottomNavItem and a NavItemGroup, so they fit either type, and
         * `is NavItemGroup` tells them apart from NavItemA–D.
         */
        object NavItemGroupA:
            BottomNavItem(R.drawable.ic_nav_item_group_a, R.string.nav_item_group_a), NavItemGroup
        object NavItemGroupB:
            BottomNavItem(R.drawable.ic_nav_item_group_b, R.string.nav_item_group_b), NavItemGroup
        object NavItemGroupC:
            BottomNavItem(R.drawable.ic_nav_item_group_c, R.string.nav_item_group_c), NavItemGroup
        object NavItemGroupD:
            BottomNavItem(R.drawable.ic_nav_item_group_d, R.string.nav_item_group_d), NavItemGroup
        object NavItemGroupE:
            BottomNavItem(R.drawable.ic_nav_item_group_e, R.string.nav_item_group_e), NavItemGroup
        object NavItemGroupF:
            BottomNavItem(R.drawable.ic_nav_item_group_f, R.string.nav_item_group_f), NavItemGroup
        object NavItemGroupG:
            BottomNavItem(R.drawable.ic_nav_item_group_g, R.string.nav_item_group_g), NavItemGroup
        object NavItemGroupH:
            BottomNavItem(R.drawable.ic_nav_item_group_h, R.string.nav_item_group_h), NavItemGroup
        object NavItemGroupI:
            BottomNavItem(R.drawable.ic_nav_item_group_i, R.string.nav_item_group_i), NavItemGroup
        object NavItemGroupJ:
            BottomNavItem(R.drawable.ic_nav_item_group_j, R.string.nav_item_group_j), NavItemGroup
    }
}
