/*
 * Draws the lazy list's sticky header by passing the stored query to ItemHeaderForecastPoint.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class StickyHeaderContent(
    private val query: String,
) {
    @Composable
    fun LazyItemScope.renderStickyHeader() {
        ItemHeaderForecastPoint(query)
    }
}
