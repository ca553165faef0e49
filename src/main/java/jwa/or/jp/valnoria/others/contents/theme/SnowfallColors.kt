/*
 * Holds twelve colors for ranks 0 to 5, one text and one background color per rank, each
 * Color.Unspecified unless passed.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

/**
 * AppTheme fills these fields by position, so their order decides which radar color each rank
 * gets.
 */
data class SnowfallColors(
    val rank0Text: Color = Color.Unspecified,
    val rank1Text: Color = Color.Unspecified,
    val rank2Text: Color = Color.Unspecified,
    val rank3Text: Color = Color.Unspecified,
    val rank4Text: Color = Color.Unspecified,
    val rank5Text: Color = Color.Unspecified,
    val rank0Background: Color = Color.Unspecified,
    val rank1Background: Color = Color.Unspecified,
    val rank2Background: Color = Color.Unspecified,
    val rank3Background: Color = Color.Unspecified,
    val rank4Background: Color = Color.Unspecified,
    val rank5Background: Color = Color.Unspecified
)
