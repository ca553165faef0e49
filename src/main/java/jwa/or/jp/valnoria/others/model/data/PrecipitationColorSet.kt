/*
 * Pairs a text color with a background color for one precipitation rank.
 */
package jwa.or.jp.valnoria.others.model.data

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color

data class PrecipitationColorSet(
    @ColorRes val textColor: Color,
    @ColorRes val backgroundColor: Color)
