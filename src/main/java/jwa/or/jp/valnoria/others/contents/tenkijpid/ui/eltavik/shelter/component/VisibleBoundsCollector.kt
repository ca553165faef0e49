/*
 * Maps each camera position emission to the map's current visible LatLngBounds, read from the
 * camera state's projection rather than from the emitted value.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.component

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleBoundsCollector(
    private val collector: FlowCollector<LatLngBounds>,
    private val cameraPositionState: CameraPositionState
) : FlowCollector<CameraPosition> {
    override suspend fun emit(value: CameraPosition) {
        // The projection is null until the map is ready. In that case the position is dropped, so
        // downstream keeps its previous bounds.
        val bounds = cameraPositionState.projection?.visibleRegion?.latLngBounds
        if (bounds != null) {
            collector.emit(bounds)
        }
    }
}
