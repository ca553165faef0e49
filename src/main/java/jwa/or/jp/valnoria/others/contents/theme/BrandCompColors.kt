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
) {
    // The temperature colours under the names the forecast screens read: the maximum and a
    // rise in the first, the minimum, a fall and the chance of rain in the second.
    val primary: Color get() = tempMax
    val secondary: Color get() = tempMin
    val positive: Color get() = tempMax
    val negative: Color get() = tempMin

    fun precipitationChanceText(): Color = tempMin
}
