/*
 * Writes each visible-bounds value it receives from a flow into a Compose MutableState, so
 * composables reading that state recompose with the latest map region.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.component

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.FlowCollector

internal class BoundsCollector(private val visibleBounds: MutableState<LatLngBounds?>)
    : FlowCollector<LatLngBounds> {
    override suspend fun emit(bound: LatLngBounds) {
        storeBounds(bound)
    }
    
    private fun storeBounds(bounds: LatLngBounds) {
        this.visibleBounds.value = bounds
    }
}
