/*
 * Builds two font families, each from one light (W300) font fetched at runtime through the Google
 * Fonts downloadable font provider, and keeps both private inside a singleton object.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.googlefonts.GoogleFont

object AppFontFamilies {
    private val openSansFamily = FontFamily(
        Font(googleFont = GoogleFont("Open Sans"), googleFontsProvider, weight = FontWeight.W300)
    )

    private val robotoFamily = FontFamily(
        Font(googleFont = GoogleFont("Roboto"), googleFontsProvider, weight = FontWeight.W300)
    )
}
