/*
 * Highlight colors for the current forecast hour, with a dark-theme variant.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

object ForecastHours {
    val current = Color(0xffffeedd)
    val currentDark = Color(0xff002f55)
}
