/*
 * Holds text colors for secondary and tertiary sheet buttons, both defaulting to
 * Color.Unspecified.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

data class SheetButtonColors(
    val secondaryTextButton: Color = Color.Unspecified,
    val tertiaryTextButton: Color = Color.Unspecified
)
