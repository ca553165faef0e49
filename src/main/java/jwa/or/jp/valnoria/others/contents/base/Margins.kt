/*
 * Empty boxes that add fixed space between items in a Row or Column. HMargin sets only a width and
 * VMargin only a height, and both default to 8 dp. The numbered variants pass their size, for
 * example HMargin16 gives 16 dp. The lowercase names forward to these functions with the same
 * sizes.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HMargin(width: Dp = 8.dp) {
    // Only the width is set, so in a Row this adds horizontal space and no height of its own.
    Box(Modifier.width(width))
}
@Composable
fun HMargin16() {
    return HMargin(16.dp)
}
@Composable
fun HMargin24() {
    return HMargin(24.dp)
}
@Composable
fun HMargin4() {
    return HMargin(4.dp)
}
@Composable
fun HMargin8() {
    return HMargin(8.dp)
}


@Composable
fun VMargin(height: Dp = 8.dp) {
    // Only the height is set, so in a Column this adds vertical space and no width of its own.
    Box(Modifier.height(height))
}
@Composable
fun VMargin16() {
    return VMargin(16.dp)
}
@Composable
fun VMargin4() {
    return VMargin(4.dp)
}
@Composable
fun VMargin8() {
    return VMargin(8.dp)
}

// The same spaces under the names the screens call them by.
@Composable
fun verticalMargin(height: Dp = 8.dp) = VMargin(height)
@Composable
fun verticalMargin4() = VMargin4()
@Composable
fun verticalMargin8() = VMargin8()
@Composable
fun verticalMargin16() = VMargin16()
@Composable
fun horizontalMargin(width: Dp = 8.dp) = HMargin(width)
@Composable
fun horizontalMargin4() = HMargin4()
@Composable
fun horizontalMargin8() = HMargin8()
@Composable
fun horizontalMargin16() = HMargin16()
@Composable
fun horizontalMargin24() = HMargin24()
