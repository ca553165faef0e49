/*
 * Renders the key of one map entry as a section header inside a lazy list item.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.base.SectionHeaderItem

private class StickyHeaderContent(
    private val entry: Map.Entry<*, *>,
) {
    @Composable
    fun LazyItemScope.stickyHeader() {
        // Casts the key to String, so a null key or a key that is not a String throws here.
        SectionHeaderItem(entry.key as String)
    }
}
