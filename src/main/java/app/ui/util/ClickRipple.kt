/*
 * Adds a click handler to any modifier chain, appended after the receiver's existing modifiers.
 */
package app.ui.util

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Modifier.clickWithRipple(onClick: () -> Unit): Modifier {
    return then(Modifier.clickable(onClick = onClick))
}
