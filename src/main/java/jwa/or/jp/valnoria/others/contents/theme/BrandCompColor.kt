/*
 * Holds colors that stay the same in every theme: fill and text pairs for alert, special and warn,
 * plus maximum and minimum temperature colors.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

/**
 * 定数色
 */
object BrandCompColor {
    val alert = Color(0xFFF2E700)
    val alertText = Color(0xFF5B4C2D)
    val special = Color(0xFFAA00AA)
    val specialText = Color(0xFFFFFFFF)
    val warn = Color(0xFFFF2800)
    val warnText = Color(0xFFFFFFFF)

    val tempMax = Color(0xFFFF6600)
    val tempMin = Color(0xFF0061CA)
}
