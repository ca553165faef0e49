/*
 * Defines two single-weight font families, each loaded at runtime from Google Fonts through the
 * shared googleFontsProvider.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.googlefonts.GoogleFont

object FontFamilies {
    /**
     * Each family holds only one W300 font, so text using it should request that weight.
     */
    val openSans300 = FontFamily(
        Font(
            googleFont = GoogleFont("Open Sans"),
            fontProvider = googleFontsProvider,
            weight = FontWeight.W300
        ),
    )
    val roboto300 = FontFamily(
        Font(
            googleFont = GoogleFont("Roboto"),
            fontProvider = googleFontsProvider,
            weight = FontWeight.W300
        ),
    )
}
