/*
 * Shows an indeterminate circular spinner, tinted with the current Material 3 theme's secondary
 * color.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AppProgressBar(modifier: Modifier = Modifier) {
    // The caller's modifier passes straight through, so callers set its size and placement.
    CircularProgressIndicator(modifier, color = MaterialTheme.colorScheme.secondary)
}
