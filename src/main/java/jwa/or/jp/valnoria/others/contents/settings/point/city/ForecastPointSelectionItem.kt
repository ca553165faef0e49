/*
 * Draws one tappable row in a forecast point selection list: a label that takes the free width and
 * a trailing icon at the end. The whole row, icon included, triggers onClick. The caller's
 * modifier is applied before the surface background, the minimum height and the click handling.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.city

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.withColor

@Composable
fun ForecastPointSelectionItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order matters: heightIn keeps the row at least 48dp tall, and clickable comes after it, so
    // the tap area covers that full height.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .heightIn(min = 48.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the label all width the icon leaves, so long names wrap instead of
        // pushing the icon out.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 8.dp),
            style = MaterialTheme.typography.titleMedium.withColor(),
        )
        // The icon is decorative, so it has no content description. It is centred vertically while
        // the text stays top-aligned, so it stays mid-row beside multi-line labels.
        Image(
            painter = painterResource(
                id = AppResources.DrawableIds.ic_item_trailing,
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .align(alignment = Alignment.CenterVertically),
        )
    }
}
