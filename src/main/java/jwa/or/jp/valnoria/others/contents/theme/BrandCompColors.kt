package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class BrandCompColors(
    val alert: Color,
    val alertText: Color,
    val special: Color,
    val specialText: Color,
    val warn: Color,
    val warnText: Color,
    val tempMax: Color,
    val tempMin: Color,
)
