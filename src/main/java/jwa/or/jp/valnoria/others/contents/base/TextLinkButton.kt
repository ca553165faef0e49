/*
 * Draws a small grey clickable label with a trailing arrow icon and a one-pixel-high underline.
 * The outer Column takes the click, stacks the text row over the divider, and sizes itself to its
 * widest child. The divider therefore spans exactly the width of the text plus icon, not the whole
 * parent.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources

@Composable
fun TextLinkButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // IntrinsicSize.Max sets the Column to its widest child's width; without it the divider would
    // fill all available width.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The horizontal padding and 4dp spacing both count toward the intrinsic width that the
        // divider copies.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 12sp follows the system font scale, so the row and the underline grow together.
            Text(
                text = text,
                color = Color(0xFF949494),
                fontSize = 12.sp
            )

            val iconColor = Color(0xFF949494)
            // A null description leaves the icon decorative, so the visible text alone conveys the
            // label.
            Icon(
                painter = painterResource(id = AppResources.DrawableIds.NORMAL_ARROW),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = iconColor
            )
        }

        // Uses the same grey as the text and icon so the link reads as one unit.
        HorizontalDivider(thickness = 1.dp, color = Color(0xFF949494))
    }
}
