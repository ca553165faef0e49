/*
 * Holds a text color and a background color for each precipitation rank.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

/**
 * Ranks run from 0 to 6, seven in all, and each rank N has a matching rankNText and
 * rankNBackground. Any color left unset stays Color.Unspecified.
 */
data class PrecipColors(
    // textColor
    val rank0Text: Color = Color.Unspecified,
    val rank1Text: Color = Color.Unspecified,
    val rank2Text: Color = Color.Unspecified,
    val rank3Text: Color = Color.Unspecified,
    val rank4Text: Color = Color.Unspecified,
    val rank5Text: Color = Color.Unspecified,
    val rank6Text: Color = Color.Unspecified,
    // background Color
    val rank0Background: Color = Color.Unspecified,
    val rank1Background: Color = Color.Unspecified,
    val rank2Background: Color = Color.Unspecified,
    val rank3Background: Color = Color.Unspecified,
    val rank4Background: Color = Color.Unspecified,
    val rank5Background: Color = Color.Unspecified,
    val rank6Background: Color = Color.Unspecified
)
