package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.runtime.Composable

/**
 * These getters read LocalCustomTheme.current, so they can only be called during composition.
 */
object AppTheme {
    val colors: Colors
        @Composable get() = LocalCustomTheme.current.colors
    val tonalElevation: Elevations
        @Composable get() = LocalCustomTheme.current.tonalElevations
}
