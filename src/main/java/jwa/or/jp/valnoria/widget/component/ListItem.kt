/*
 * Provides a Material 3 list row that shows one name and runs a callback when tapped.
 */
package jwa.or.jp.valnoria.widget.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.withTextColor

/**
 * The whole full-width row is the click target, and heightIn keeps it at least 48dp tall even for
 * a short single line of text.
 */
@Composable
fun ListItem(name: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.CenterStart
    ) {
        // The asymmetric padding gives a 16dp start inset and 8dp elsewhere; text colour comes
        // from withTextColor applied to titleMedium.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            text = name,
            style = MaterialTheme.typography.titleMedium.withTextColor()
        )
    }
}
