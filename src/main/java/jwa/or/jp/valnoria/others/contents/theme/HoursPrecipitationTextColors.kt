/*
 * Holds text colors for hourly precipitation values after and before now.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

data class HoursPrecipitationTextColors(
    // 現在より後の値
    val future: Color = Color.Unspecified,
    // 現在より前の値
    val past: Color = Color.Unspecified
)
