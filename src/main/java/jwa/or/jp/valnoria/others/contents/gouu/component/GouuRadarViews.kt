/*
 * Shared pieces for the radar overlay controls: a card with the theme surface colour, an outline
 * border, a shadow and small rounded corners, and a square icon button built on that card. The
 * button hands its size and click handling to the card through the modifier, after whatever the
 * caller passed.
 */
package jwa.or.jp.valnoria.others.contents.gouu.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun GouuRadarCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    // The shadow is added after the caller's modifier, so it applies to the size and placement the
    // caller set.
    Card(
        modifier = modifier
            .shadow(
                elevation = 8.dp,
            ),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        border = BorderStroke(
            width = 1.2.dp,
            color = MaterialTheme.colorScheme.outline,
        ),
        content = { content() }
    )
}

@Composable
fun GouuRadarIconButton(
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes after size, so the whole 44dp square reacts to taps.
    GouuRadarCard(modifier = modifier
        .size(44.dp)
        .clickable { onClick() }) {
        Box(modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
            )
        }
    }
}
