/*
 * Shows the stored label string as one lazy list row through the MaintenanceMode composable.
 */
package jwa.or.jp.valnoria.others.contents.menu

import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.menu.subview.MaintenanceMode

class MenuListLabelItem(
    private val label: String
) {
    @Composable
    fun render(scope: androidx.compose.foundation.lazy.LazyItemScope) {
        MaintenanceMode(label)
    }
}
