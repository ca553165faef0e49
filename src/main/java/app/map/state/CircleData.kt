/*
 * One circle's map position, display point, radius and distance text, all defaulting to zero or
 * empty.
 */
package app.map.state

import android.graphics.Point
import com.google.android.gms.maps.model.LatLng

data class CircleData(
    val cameraPos: LatLng = LatLng(0.0, 0.0),
    val horizontalCirclePointOnDisplay: Point = Point(0, 0),
    val radius: Float = 0f,
    val distanceText: String = "",
)
