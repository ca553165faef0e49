/*
 * Constant Compose colors, set out as pairs of a light value and a Dark-suffixed counterpart.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

object ForecastHoursColors {
    val current = Color(0xFFFFEEDD)
    val currentDark = Color(0xFF002F55)
    val tomorrowLine = Color(0xFF88C3EF)
    /**
     * Same value as tomorrowLine, so both themes draw it alike.
     */
    val tomorrowLineDark = Color(0xFF88C3EF)
}
