/*
 * Draws a radio button and its label in one row. The caller holds the selection and passes it in
 * as selected. A tap on the row or on the circle runs the same onClick. The circle keeps the
 * secondary theme colour in both states, and a 4 dp gap separates it from the label text.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jwa.or.jp.valnoria.others.contents.theme.withColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppRadioButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No minimum touch target, so the button sits close to its label
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            RadioButton(
                selected = selected,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colorScheme.secondary,
                    unselectedColor = MaterialTheme.colorScheme.secondary,
                )
            )
        }
        HMargin4()
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium.withColor()
        )
    }
}
