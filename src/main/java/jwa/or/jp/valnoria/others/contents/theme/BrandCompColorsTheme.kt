package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.runtime.Composable

object BrandCompColorsTheme {
    val colors: BrandCompColors
        @Composable
        get() = LocalBrandCompColors.current
}
