/*
 * Builds a themed Material 3 card: plain Dp, Shape and Color arguments become the card's
 * elevation, colors, optional border and an extra shadow, and the caller's content is placed in a
 * column anchored top and start.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    defaultElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    shape: Shape = CardDefaults.shape,
    containerColor: Color = AppTheme.colors.cardBackground,
    borderWidth: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // Card elevation is set apart from the shadow modifier below, so each can be tuned alone; both
    // default to 0.dp, which gives a flat card.
    val elevation = CardDefaults.cardElevation(
        defaultElevation = defaultElevation,
    )
    val colors = CardDefaults.cardColors(
        containerColor = containerColor,
    )
    // The shadow modifier reuses the card's shape so its outline follows the corners; a border is
    // made only when borderWidth is above zero, colored with the theme's outlineVariant, so the
    // 0.dp default gives none.
    Card(
        modifier = modifier.shadow(elevation = shadowElevation, shape = shape),
        elevation = elevation,
        colors = colors,
        border = if (borderWidth > 0.dp) BorderStroke(borderWidth, AppTheme.colors.scheme.outlineVariant) else null,
        shape = shape,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                content()
            }
        }
    )
}
