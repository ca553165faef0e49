/*
 * Holds composable lambdas for AppCard slots as single object-level values, so the same instances
 * are reused wherever they are passed.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * AppCard で使うコンポーザブルラムダ群
 */
object AppCardComposables {

    /**
     * Empty slot content for a slot that must be given but should draw nothing.
     */
    val emptySlotA: @Composable ColumnScope.() -> Unit = {}
    private val emptySlotB: @Composable ColumnScope.() -> Unit = {}

    /**
     * Sample content: a full-width, 300 dp tall cyan box.
     */
    val boxContent: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .background(Color.Cyan)
        )
    }

    /**
     * Renders an AppCard with boxContent as slotB.
     */
    private val previewContent: @Composable () -> Unit = {
        AppCard(
            slotB = boxContent
        )
    }
}
