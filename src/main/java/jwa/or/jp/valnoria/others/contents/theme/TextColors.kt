/*
 * Groups five text colors, each defaulting to Color.Unspecified, plus two derived getters.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class TextColors(
    val onPrimaryPrimaryText: Color = Color.Unspecified,
    val onPrimarySecondaryText: Color = Color.Unspecified,
    val onSurfacePrimaryText: Color = Color.Unspecified,
    val onSurfaceSecondaryText: Color = Color.Unspecified,
    val onSurfaceTertiaryText: Color = Color.Unspecified
) {
    val secondary: Color get() = onSurfaceSecondaryText

    /**
     * Ignores this instance's fields and reads the current Material scheme, so it needs
     * composition.
     */
    val error: Color
        @Composable get() = MaterialTheme.colorScheme.error
}
