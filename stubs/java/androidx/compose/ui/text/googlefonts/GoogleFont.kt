// Stand-in for androidx.compose.ui:ui-text-google-fonts, which Maven Central does not serve.
// Instead of downloading a font through the Play services provider, Font(...) loads the font that
// the app ships under the family's name in res/font (e.g. "Open Sans" -> R.font.open_sans).
package androidx.compose.ui.text.googlefonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import jwa.or.jp.valnoria.R

class GoogleFont(val name: String, val bestEffort: Boolean = true) {
    class Provider(
        val providerAuthority: String,
        val providerPackage: String,
        val certificates: List<List<ByteArray>>,
    )
}

fun Font(
    googleFont: GoogleFont,
    fontProvider: GoogleFont.Provider,
    weight: FontWeight = FontWeight.W400,
    style: FontStyle = FontStyle.Normal,
): Font {
    val name = googleFont.name.lowercase().replace(' ', '_')
    val resId = R.font::class.java.getField(name).getInt(null)
    return Font(resId, weight, style)
}
