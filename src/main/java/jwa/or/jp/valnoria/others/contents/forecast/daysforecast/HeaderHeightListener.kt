/*
 * Reports a laid-out header's height to a callback in Dp plus 2dp, on every layout pass whether or
 * not the height changed.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class HeaderHeightListener(
    private val onGotHeaderHeight: (Dp) -> Unit,
    private val localDensity: Density
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // For example, 100px at density 2.0 is reported as 52dp.
        onGotHeaderHeight(with(localDensity) { 2.dp + it.size.height.toDp() })
    }
}
