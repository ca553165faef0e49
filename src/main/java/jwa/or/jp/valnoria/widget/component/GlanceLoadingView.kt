/*
 * Shows fixed loading text over the given content by reusing GlanceMessageView. Because isBilling
 * keeps its default of false, a tap opens the forecast link.
 */
package jwa.or.jp.valnoria.widget.component

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier

/**
 * ローディングビュー（Jetpack Glance版）
 * 読み込み中表示を管理
 */
@Composable
fun GlanceLoadingView(
    modifier: GlanceModifier = GlanceModifier.Companion,
    content: @Composable () -> Unit
) {
    GlanceMessageView(
        modifier = modifier,
        message = "読み込み中...",
        content = content
    )
}
