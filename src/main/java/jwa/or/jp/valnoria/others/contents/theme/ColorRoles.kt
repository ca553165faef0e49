package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

// The colour groups that the screens read from AppTheme.colors (see Colors); each is filled from
// the theme's existing palette values.

/** A value's text colour, read as `.content` or `.text()`. */
data class ContentColor(val content: Color) {
    fun text(): Color = content
}

/** Precipitation text plus the rank colours: precipNPrimary is the text, precipNSecondary the background. */
data class PrecipitationColors(
    val content: Color,
    val precip0Primary: Color,
    val precip0Secondary: Color,
    val precip1Primary: Color,
    val precip1Secondary: Color,
    val precip2Primary: Color,
    val precip2Secondary: Color,
    val precip3Primary: Color,
    val precip3Secondary: Color,
    val precip4Primary: Color,
    val precip4Secondary: Color,
    val precip5Primary: Color,
    val precip5Secondary: Color,
    val precip6Primary: Color,
    val precip6Secondary: Color,
) {
    fun text(): Color = content
}

/** The rain-cloud radar legend, from level0 (weakest) to level13 (strongest). */
data class GouuRadarColors(
    val level0: Color,
    val level1: Color,
    val level2: Color,
    val level3: Color,
    val level4: Color,
    val level5: Color,
    val level6: Color,
    val level7: Color,
    val level8: Color,
    val level9: Color,
    val level10: Color,
    val level11: Color,
    val level12: Color,
    val level13: Color,
)

data class CardColors(val background: Color, val container: Color, val content: Color)

data class BillingColors(val freeHeader: Color, val freeCell: Color, val liteHeader: Color, val liteCell: Color)

data class PaletteColors(val surface: Color, val text: Color)

data class PrimaryColor(val primary: Color)

data class InformationBarColors(val background: Color, val border: Color, val text: Color)

data class PageColors(val background: Color, val card: Color, val text: Color)

data class AppealColors(val cardBackground: Color, val titleText: Color)

data class IconRoleColors(val main: Color)

data class GraphTextColors(val active: Color, val inactive: Color)

data class LinkTextColors(val main: Color, val sub: Color)

data class ButtonRoleColors(private val unselected: Color) {
    fun unselectedContent(): Color = unselected
}
