/*
 * Renders the lazy list row at index by calling items[index], which throws when the index is out
 * of range.
 */
package jwa.or.jp.valnoria.others.contents.menu

import androidx.compose.runtime.Composable

class MenuListItemsRenderer(
    private val items: List<@Composable () -> Unit>
) {
    @Composable
    fun renderItems(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        items[index]()
    }
}
