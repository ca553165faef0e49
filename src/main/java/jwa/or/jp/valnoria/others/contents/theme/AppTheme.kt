package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.runtime.Composable

/**
 * These getters read localCustomTheme.current, so they can only be called during composition.
 */
object AppTheme {
    val colors: Colors
        @Composable get() = localCustomTheme.current.colors
    val tonalElevation: Elevations
        @Composable get() = localCustomTheme.current.tonalElevations
}
