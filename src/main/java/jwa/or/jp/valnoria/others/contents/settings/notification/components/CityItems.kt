/*
 * Draws the two kinds of row in a city list: a tappable 50dp city row that shows a selected mark
 * when its flag is set, and a 40dp section header on the surface-variant colour. Neither keeps any
 * state. The caller supplies the name, the selected flag and the click handler. A change in
 * selection therefore shows only after the caller recomposes the row with a new flag.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.withColor

@Composable
fun ItemCity(name: String, selected: Boolean, onItemClick: () -> Unit) {

    // The click modifier is chained before padding, so the tap and ripple area covers the whole
    // 50dp row, including the padded edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(MaterialTheme.colorScheme.surface)
            .clickWithRipple{ onItemClick() }
            .padding(start = 16.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name all the width the mark leaves free, which keeps the mark
        // pinned at the end edge.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium.withColor(),
        )
        // When the row is not selected, nothing is drawn here, so the name spans the full row.
        if (selected) {
            Image(
                painter = painterResource(id = AppResources.DrawableIds.selectedMark),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun ItemCitySectionHeader(title: String) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .background(MaterialTheme.colorScheme.surfaceVariant)
        .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart){
        // The Box defaults its content to TopStart, but this align override centres the title
        // vertically within the 40dp header.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterStart),
            style = MaterialTheme.typography.labelLarge.withColor()
        )
    }
}
