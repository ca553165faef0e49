package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.runtime.Composable

object BrandCompColorsTheme {
    val colors: BrandCompColors
        @Composable
        get() = LocalBrandCompColors.current

    /** The same colours for the callers that read them through a getter call. */
    @JvmName("currentColors")
    @Composable
    fun getColors(): BrandCompColors = colors
}
