package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.runtime.Immutable

/**
 * アプリの独自テーマ
 */
@Immutable
data class CustomTheme(
    val isLight: Boolean,
    val tonalElevations: Elevations,
    val colors: Colors
)
