/*
 * Highlight and overview price text colours for billing, both defaulting to Color.Unspecified.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

data class BillingTextColors(
    val highlight: Color = Color.Unspecified,
    val overviewPrice: Color = Color.Unspecified,
)
