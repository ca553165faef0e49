/*
 * Fixed debug overlay colors: text is identical in both themes, while both backgrounds are
 * translucent.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

object DebugColors {
    val debugText = Color(0xffeeff41)
    val debugTextDark = Color(0xffeeff41)
    val debugBackground = Color(0x89000000)
    val debugBackgroundDark = Color(0x89dddddd)
}
