/*
 * Draws a message screen with a refresh icon layered in its top-right corner, so a widget that
 * failed can be reloaded in place. The message layer comes from GlanceMessageView, which opens the
 * app when tapped. The icon carries its own refreshAction instead.
 */
package jwa.or.jp.valnoria.widget.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import jp.valnoria.widget.WidgetResources
import jwa.or.jp.valnoria.widget.glance.AppWidgetColors

/**
 * エラー表示ビュー（Jetpack Glance版）
 * 再読み込みボタンを含むエラー/メッセージ表示
 */
@Composable
fun GlanceErrorView(
    modifier: GlanceModifier = GlanceModifier,
    message: String,
    content: @Composable () -> Unit,
    isBilling: Boolean = false,
    refreshAction: Action
) {
    // Box children stack in declaration order, so the refresh row is drawn above the message view.
    Box {
        // 背景コンテンツ（メッセージ表示）
        GlanceMessageView(
            modifier = modifier,
            message = message,
            content = content,
            isBilling = isBilling
        )

        // 再読み込みボタン（右上に配置）
        Row(
            modifier = GlanceModifier.Companion.fillMaxWidth(),
            horizontalAlignment = Alignment.Companion.End,
            verticalAlignment = Alignment.Companion.Top
        ) {
            // Tinted with onSurfaceHigh so it stands out against the message panel. Its content
            // description is null, so it has no spoken label.
            Image(
                provider = ImageProvider(WidgetResources.WidgetIcons.refresh),
                contentDescription = null,
                modifier = GlanceModifier.Companion
                    .padding(2.dp)
                    .clickable(refreshAction),
                colorFilter = ColorFilter.tint(AppWidgetColors.onSurfaceHigh)
            )
        }
    }
}
