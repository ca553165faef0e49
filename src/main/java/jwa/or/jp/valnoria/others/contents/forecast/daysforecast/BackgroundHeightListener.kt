/*
 * Keeps a shared MutableState set to a laid-out element's height in Dp, converted from pixels with
 * the given density.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class BackgroundHeightListener(
    private val localDensity: Density,
    private val backgroundImageHeight: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // Writes only when the float value differs, so layouts at the same height cause no state
        // update.
        with(localDensity) { it.size.height.toDp() }
            .takeIf { newHeight -> backgroundImageHeight.value.value != newHeight.value }
            ?.let { newHeight -> backgroundImageHeight.value = newHeight }
    }
}
