/*
 * Renders a single-select dropdown: a clickable row shows the current choice or a placeholder next
 * to an arrow icon, and tapping it opens a menu of every item. The open flag and the row's
 * measured width are remembered local state. The row writes the width on each layout pass and the
 * menu reads it. Picking an item closes the menu, then hands the item to the caller, who must pass
 * it back as selected for the row to change.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.withHintColor
import jwa.or.jp.valnoria.others.contents.theme.withTextColor

/**
 * Items are untyped, so itemText must handle every element of items and the selected value; a null
 * selected shows the placeholder.
 */
@Composable
fun AppDropdown(
    selected: Any?,
    items: List<Any?>,
    itemText: (Any?) -> String,
    onItemSelected: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = ""
) {
    // Only the row's click sets this to true; dismissing the menu or picking an item sets it back
    // to false.
    var isExpanded by remember { mutableStateOf(false) }

    Box {
        // Width of the anchor row, used so the menu matches it
        var dropdownWidth by remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current
        // The width is measured after the caller's modifier but before the padding, so it includes
        // the 8dp on each side.
        Row(
            modifier = modifier
                .onGloballyPositioned { coordinates ->
                    dropdownWidth = with(density) { coordinates.size.width.toDp() }
                }
                .height(40.dp)
                .padding(horizontal = 8.dp)
                .clickable { isExpanded = true },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the text all the space the icon leaves, and the hint color marks the
            // placeholder.
            Text(
                text = if (selected != null)
                    itemText.invoke(selected)
                else
                    placeholder,
                modifier = Modifier
                    .weight(1f),
                style = if (selected != null)
                    MaterialTheme.typography.bodyMedium.withTextColor()
                else
                    MaterialTheme.typography.bodyMedium.withHintColor()
            )
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = null
            )
        }
        // The width stays 0.dp until the row has been laid out once.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .requiredWidth(dropdownWidth)
        ) {
            // An empty list opens an empty menu; duplicate elements each get their own entry.
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = itemText.invoke(item),
                            style = MaterialTheme.typography.bodyMedium.withTextColor()
                        )
                    },
                    onClick = {
                        isExpanded = false
                        onItemSelected.invoke(item)
                    }
                )
            }
        }
    }
}
