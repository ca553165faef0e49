package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The brand colours that AppTheme provides; read through BrandCompColorsTheme.colors.
 * (LocalBrandCompColors.java is the same local in decompiled form and stays out of the build.)
 */
val LocalBrandCompColors = staticCompositionLocalOf {
    BrandCompColors(
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
    )
}
