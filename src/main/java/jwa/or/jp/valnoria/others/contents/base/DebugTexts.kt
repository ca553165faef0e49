/*
 * Shows a string as small label text in the app theme's debug text color on the debug background
 * color, so debug output stands out in composable UI.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.primaryText

/**
 * デバッグ用の文字
 *
 */
@Composable
fun DebugText(text: String) {
    // The background modifier colors only the text's own layout bounds, and primaryText applies
    // the debug text color to the labelSmall typography.
    Text(
        text = text,
        modifier = Modifier.background(AppTheme.colors.debugBackground),
        style = MaterialTheme.typography.labelSmall.primaryText(AppTheme.colors.debugText)
    )
}
