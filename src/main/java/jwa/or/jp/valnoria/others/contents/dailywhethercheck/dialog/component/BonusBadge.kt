/*
 * Draws a bonus badge. A circular area holds a pale-blue disc with a coin label above a tinted 40
 * dp vector icon, and an optional image is drawn over it; a day label sits below. Size comes from
 * the width that the caller's modifier gives. The inner boxes fill that width and force a 1:1
 * ratio, so the badge grows and shrinks with its slot.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * iconRes must be a vector drawable, because it is loaded with ImageVector.vectorResource.
 * imageRes goes through painterResource, and when it is null no overlay is drawn.
 */
@Composable
fun showBonusBadge(
    modifier: Modifier = Modifier,
    iconRes: Int,
    coinLabel: String,
    dayLabel: String,
    imageRes: Int? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes before the padding, so the circle is cut at full size and the 2 dp
        // padding insets the disc within it. For example, a 64 dp wide modifier gives a 64 dp
        // square and a 60 dp disc.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(CircleShape)
                .padding(2.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Arrangement.Center centres the coin label and icon vertically inside the disc.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(Color(0xFFEAF4FE)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = coinLabel,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium
                )
                Box(contentAlignment = Alignment.TopStart) {
                    Icon(
                        imageVector = ImageVector.vectorResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = Color(0xFF005BBB)
                    )
                }
            }
            // The image is placed after the disc in the same Box, so it draws on top at the
            // top-start corner. size() respects the incoming constraints, so it shrinks when the
            // square is under 80 dp.
            if (imageRes != null) {
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp)
                )
            }
        }
        // The day label sits outside the circle, 4 dp below it because of the outer column's
        // spacedBy.
        Text(
            text = dayLabel,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
