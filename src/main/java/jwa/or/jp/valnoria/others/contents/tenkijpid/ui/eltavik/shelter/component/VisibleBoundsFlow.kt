/*
 * Cold Flow of visible bounds: each collect call subscribes to the camera position source and maps
 * its values through VisibleBoundsCollector.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.component

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleBoundsFlow(
    private val source: Flow<CameraPosition>,
    private val cameraPositionState: CameraPositionState,
) :
    Flow<LatLngBounds> {
    override suspend fun collect(collector: FlowCollector<LatLngBounds>) {
        // The source is collected in the caller's coroutine, so cancelling that collection also
        // stops the camera flow.
        source.collect(VisibleBoundsCollector(collector, cameraPositionState))
    }
}
