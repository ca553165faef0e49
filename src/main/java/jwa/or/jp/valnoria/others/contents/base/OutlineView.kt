/*
 * Draws 1dp divider lines in the theme's outline color, one horizontal across the parent's width
 * and one vertical down its height. The caller's modifier comes first in the chain, so any padding
 * it adds is applied before the background and size.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun HOutlineView(modifier: Modifier = Modifier) {
    Box(modifier = modifier
        .background(MaterialTheme.colorScheme.outline)
        .fillMaxWidth()
        .height(1.dp))
}

@Composable
fun VOutlineView(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.outline)
            .width(1.dp)
            .fillMaxHeight())
}
