/*
 * Two composables build a settings list: a tappable row that shows a name with a trailing chevron
 * and calls back on tap, and a header strip that labels a section. Both fill the width and take
 * their colors from MaterialTheme, with surface for rows and surfaceVariant for headers.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.ui.util.clickWithRipple
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin8
import jwa.or.jp.valnoria.others.contents.theme.withColor

@Composable
fun ItemPref(name: String, onItemClick: () -> Unit) {
    // Background and click ripple come before padding, so the padded area is colored and tappable
    // too; the 48.dp minimum lets the row grow for longer names.
    val modifier = Modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = 48.dp)
        .background(MaterialTheme.colorScheme.surface)
        .clickWithRipple { onItemClick() }
        .padding(start = 16.dp, end = 8.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textStyle = MaterialTheme.typography.titleMedium.withColor()

        // weight(1f) gives the name all leftover width, keeping the chevron pinned at the end.
        Text(
            text = name,
            modifier = Modifier
                .weight(1f),
            style = textStyle,
        )
        horizontalMargin8()
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null
        )
    }
}

@Composable
fun ItemPrefSectionHeader(title: String) {
    // Unlike ItemPref, the height is fixed at 40.dp rather than a minimum.
    val modifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .background(MaterialTheme.colorScheme.surfaceVariant)
        .padding(horizontal = 16.dp)

    Box(
        modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        val textStyle = MaterialTheme.typography.labelLarge.withColor()
        // The Box aligns content to TopStart, but this align overrides it, so the title sits
        // vertically centered at the start.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterStart),
            style = textStyle,
        )
    }
}
