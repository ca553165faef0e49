/*
 * Constant Compose card background colors: a light value and its Dark-suffixed pair.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

object MainColors {
    val cardBackground = Color(0xFFFDFAFF)
    val cardBackgroundDark = Color(0xFF1A2838)
}
