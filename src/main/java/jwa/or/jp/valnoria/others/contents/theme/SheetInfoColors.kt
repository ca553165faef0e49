/*
 * Holds background, text and price-text colors for sheet info, each defaulting to
 * Color.Unspecified.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

data class SheetInfoColors(
    val infoBackground: Color = Color.Unspecified,
    val infoText: Color = Color.Unspecified,
    val infoPriceText: Color = Color.Unspecified,
)
