package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * appCard defaults to 0.dp, so cards get no tonal elevation unless set.
 */
data class Elevations(
    val appCard: Dp = 0.dp
)
