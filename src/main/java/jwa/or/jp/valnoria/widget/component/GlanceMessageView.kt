/*
 * Renders a full-size widget surface that stacks the supplied content under a tinted message
 * panel. Tapping it opens the app through a deep-link Intent. The Intent is rebuilt on each
 * composition from isBilling, then wrapped in an activity-start action on the outer box.
 */
package jwa.or.jp.valnoria.widget.component

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.Text
import jwa.or.jp.valnoria.widget.glance.AppWidgetColors
import jwa.or.jp.valnoria.widget.glance.AppWidgetTheme
import jwa.or.jp.valnoria.widget.glance.applyTitleStyle

/**
 * メッセージ表示ビュー（Jetpack Glance版）
 * 動的なメッセージ表示とアクション処理を管理
 */
@Composable
fun GlanceMessageView(
    modifier: GlanceModifier = GlanceModifier.Companion,
    message: String,
    content: @Composable () -> Unit,
    isBilling: Boolean = false
) {
    // タップ時に課金画面または予報画面を開くIntent
    val intent = Intent(Intent.ACTION_VIEW).apply {
        // When isBilling is true the billing link is used; in every other case, including the
        // default, the forecast link is used.
        val uri = if (isBilling) {
            "tenkijp://app/billing"
        } else {
            "tenkijp://app/forecast"
        }
        data = Uri.parse(uri)
        // NEW_TASK is required to start an activity from a non-activity context such as a widget.
        // CLEAR_TASK only takes effect together with NEW_TASK, and it clears the target task
        // first.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    // ウィジェット全体のタップでアクティビティを起動
    val clickableAction = actionStartActivity(intent)

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppWidgetTheme.colors.background)
            .then(GlanceModifier.Companion.clickable(clickableAction)),
        contentAlignment = Alignment.Companion.Center
    ) {
        Box(
            modifier = GlanceModifier.Companion.padding(2.dp)
        ) { content() }

        // This box fills the outer box and is drawn after the content, so the message panel sits
        // on top of it.
        Box(
            modifier = GlanceModifier.Companion
                .fillMaxSize()
                .background(AppWidgetColors.backgroundMedium)
                .padding(4.dp),
            contentAlignment = Alignment.Companion.Center
        ) {
            Text(
                message,
                style = AppWidgetTheme.typography.body.applyTitleStyle(),
            )
        }
    }
}
