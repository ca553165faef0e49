/*
 * Draws an 80 dp wide clickable text label that uses the primary and onPrimary colors when
 * selected, and the surface color with the app's unselected content color otherwise.
 */
package jwa.or.jp.valnoria.others.contents.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

/**
 * Padding comes after background and clickable, so the 5 dp inset lies inside the colored,
 * clickable area; the label's font size goes through getNonScaledSp.
 */
@Composable
fun SelectableButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) = Text(
    text = text,
    modifier = Modifier
        .width(80.dp)
        .background(if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface)
        .clickable { onClick() }
        .padding(5.dp),
    textAlign = TextAlign.Center,
    style = MaterialTheme.typography.labelLarge.copy(
        color = if (selected) MaterialTheme.colorScheme.onPrimary else AppTheme.colors.buttonColors().unselectedContent(),
        fontSize = MaterialTheme.typography.labelLarge.fontSize.getNonScaledSp(),
    )
)
