/*
 * Shows a Google map with one marker at the given home location. The camera starts there at zoom
 * 15, and tapping the marker opens its info window.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import jwa.or.jp.valnoria.others.AppResources

/**
 * 自宅位置を表示する地図
 */
@Composable
fun MyHomeMap(
    modifier: Modifier = Modifier,
    myHomeLocation: LatLng
) {
    // The initializer runs only when this state is first remembered, so the starting camera
    // position comes from the first myHomeLocation seen.
    val cameraPositionState: CameraPositionState = rememberCameraPositionState {
        fun moveCameraTo(lng: LatLng) {
            position = CameraPosition.fromLatLngZoom(lng, 15f)
        }
        moveCameraTo(myHomeLocation)
    }
    fun showMarkerInfo(marker: com.google.android.gms.maps.model.Marker): Boolean {
        // Opening the window here keeps the info window appearing on tap, even though the map's
        // own click handling is skipped.
        marker.showInfoWindow()
        // (Cancel the default) Marker click operation.
        return true
    }
    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState
    ) {
        // The title comes from string resources and is the text the info window shows for this
        // marker.
        Marker(
            state = MarkerState(position = myHomeLocation),
            icon = BitmapDescriptorFactory.fromResource(AppResources.DrawableIds.myHomeMarkerIcon),
            snippet = "",
            title = stringResource(AppResources.StringIds.myHomeMarkerTitle),
            onClick = ::showMarkerInfo
        )
    }
}
