/*
 * Draws a section title as a fixed 40dp-high band filled with the theme's surfaceVariant color,
 * with the text vertically centered and aligned to the start edge.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.TextStyles

/**
 * 区切りとなるセクションの表題として使用する Composable.
 */
@Composable
fun SectionHeaderItem(
    title: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied before the fixed height and background. No width is set
    // here, so a full-width band needs fillMaxWidth from the caller.
    Box(
        modifier = modifier
            .height(40.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Padding comes before fillMaxWidth, so the text fills the width left inside 16dp insets
        // on each side.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            text = title,
            style = TextStyles.applyDefaults(MaterialTheme.typography.labelLarge),
        )
    }
}
