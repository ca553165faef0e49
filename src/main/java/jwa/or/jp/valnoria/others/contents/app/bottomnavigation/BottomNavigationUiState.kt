/*
 * Holds the bottom bar's state: whether it is visible, its menu entries with badge flags, and a
 * callback run with the chosen item; the defaults give a hidden, empty bar whose callback does
 * nothing.
 */
package jwa.or.jp.valnoria.others.contents.app.bottomnavigation

data class BottomNavigationUiState(
    val isVisible: Boolean = false,
    val menus: List<MenuUiState> = emptyList(),
    val onMenuSelected: (BottomNavItem) -> Unit = {}
) {
    data class MenuUiState(
        val showBadge: Boolean = false,
        val menu: BottomNavItem)
}
