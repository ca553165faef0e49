/*
 * Supplies one section header lambda for a lazy list, built once when the object initializes.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * [LiveNearFragment]のコンポーザブル.
 */
@Suppress("PropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$LiveNearFragmentKt` {
    /**
     * The LazyItemScope receiver lets it run only as lazy list item content, where it emits one
     * fixed-text section header.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(
            key = -731725992,
            tracked = false,
            block = @Composable fun LazyItemScope.() {
                ItemSectionHeader("周辺のアメダス地点を10件表示しています。")
            }
        ) as @Composable LazyItemScope.() -> Unit
}
