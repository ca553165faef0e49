/*
 * Provides a lazy-list item lambda that renders one fixed section header above the nearby-points
 * list.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object LiveNearScreenComposables {
    val content: @Composable LazyItemScope.() -> Unit = {
        ItemSectionHeader("周辺のアメダス地点を10件表示しています。")
    }
}
