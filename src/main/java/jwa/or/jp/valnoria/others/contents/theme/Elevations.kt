package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * appCard defaults to 0.dp, so cards get no tonal elevation unless set.
 */
data class Elevations(
    val appCard: Dp = 0.dp
) {
    // The same card elevation under the names the screens use.
    val card: Dp get() = appCard
    val cardElevation: Dp get() = appCard

    fun borderWidth(): Dp = appCard
}
