/*
 * Pairs a Compose text color with a background color.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color

data class SnowfallColorSet(
    @ColorRes val textColor: Color,
    @ColorRes val backgroundColor: Color,
)
