/*
 * Draws the rain radar screen, which is a Google map with an optional radar tile overlay and
 * optional distance circles centred on the camera target. The distance labels are Compose Text
 * drawn outside the map, placed at screen points taken from CircleState. CircleState drives both
 * the circles and their labels, and tileProvider drives the overlay. The map style comes from the
 * MapStyle resource.
 */
package jwa.or.jp.valnoria.others.contents.gouu.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.map.state.CircleState
import app.map.state.MapStyle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.TileProvider
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.TileOverlay
import jwa.or.jp.valnoria.others.contents.base.dpToPx
import jwa.or.jp.valnoria.others.contents.base.measureTextWidth
import jwa.or.jp.valnoria.others.contents.base.pxToDp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

/**
 * Google マップによる降雨を表現する。
 * @param cameraPositionState カメラポジション
 * @param currentMapType 地図の種類
 * @param circleState 距離円の状態
 * @param dimmed true ならレーダーを不透明、false なら半透明で表示する
 * @param isMyLocationEnabled 現在地ボタンの表示非表示
 */
@Composable
fun GouuRadarGoogleMap(
    cameraPositionState: CameraPositionState,
    currentMapType: MapStyle,
    circleState: CircleState,
    tileProvider: TileProvider?,
    dimmed: Boolean,
    isMyLocationEnabled: Boolean,
) {
    // The context is captured here because loadRawResourceStyle below needs it to read the raw
    // style resource.
    val context = LocalContext.current

    // The camera target is held inside a fixed box from 20°N 120°E to 48°N 150°E and cannot zoom
    // out past 4.5. Rotation and tilt are turned off, so the map stays flat and north-up. The
    // my-location layer can show while its built-in button stays hidden.
    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = MapProperties(
            latLngBoundsForCameraTarget = LatLngBounds(
                LatLng(20.0, 120.0), // 南西の座標
                LatLng(48.0, 150.0)  // 北東の座標
            ),
            minZoomPreference = 4.5f,
            isMyLocationEnabled = isMyLocationEnabled,
            mapStyleOptions = currentMapType.descriptionResId?.let {
                // A style is loaded only when descriptionResId is non-null. Otherwise
                // mapStyleOptions stays null and the map uses the styling of its googleMapType.
                MapStyleOptions.loadRawResourceStyle(
                    context,
                    it
                )
            },
            mapType = currentMapType.googleMapType
        ),
        uiSettings = MapUiSettings(
            myLocationButtonEnabled = false,
            rotationGesturesEnabled = false,
            tiltGesturesEnabled = false,
            zoomControlsEnabled = false
        ),
        content = {
            when (circleState.isCircleVisible) {
                // All three circles share the camera target as their centre and sit at zIndex 10,
                // above the tile overlay at 0. The first is a small filled dot whose radius is the
                // inner radius divided by 50. For example, an inner radius of 5000 gives 100.0
                // metres.
                true -> {
                    val primaryColor = AppTheme.colors.scheme.primary
                    // カメラ位置を中心とした距離円
                    Circle(
                        center = cameraPositionState.position.target,
                        radius = (circleState.innerCircleData.radius / 50).toDouble(),
                        fillColor = primaryColor,
                        strokeColor = primaryColor,
                        strokeWidth = dpToPx(2.dp),
                        zIndex = 10f
                    )
                    // The inner ring is stroke only, with no fill, so the radar stays visible
                    // inside it.
                    Circle(
                        center = cameraPositionState.position.target,
                        radius = (circleState.innerCircleData.radius).toDouble(),
                        strokeColor = primaryColor,
                        strokeWidth = dpToPx(2.dp),
                        zIndex = 10f
                    )
                    // The outer ring is drawn the same way as the inner ring, using
                    // outerCircleData's radius.
                    Circle(
                        center = cameraPositionState.position.target,
                        radius = (circleState.outerCircleData.radius).toDouble(),
                        strokeColor = primaryColor,
                        strokeWidth = dpToPx(2.dp),
                        zIndex = 10f
                    )
                }
                else -> {
                    // Do nothing
                }
            }
            tileProvider?.let {
                // When dimmed, transparency is 0f and the radar is fully opaque. Otherwise it is
                // 0.5f, half transparent.
                TileOverlay(
                    visible = true, tileProvider = it,
                    zIndex = 0f,
                    transparency = if (dimmed) 0f else 0.5f,
                    fadeIn = true
                )
            }
        }
    )
    // The labels are drawn after the GoogleMap call rather than in its content. They are
    // positioned by converting pixel screen points to dp offsets.
    when (circleState.isCircleVisible) {
        true -> {
            val labelSmall = MaterialTheme.typography.labelSmall.copy(
                color = AppTheme.colors.scheme.onSurface
            )
            // The label is centred horizontally on the circle's point by subtracting half the
            // measured text width in pixels. For example, a point at x 600px with text 40dp wide
            // at density 2 gives 80px, so the offset is 600 − 40 = 560px. The y offset puts the
            // top of the text at the point.
            Text(
                modifier = Modifier.offset(
                    x = pxToDp(circleState.innerCircleData.horizontalCirclePointOnDisplay.x - (dpToPx(
                        measureTextWidth(
                            circleState.innerCircleData.distanceText,
                            labelSmall
                        )
                    ) / 2).toInt()),
                    y = pxToDp(circleState.innerCircleData.horizontalCirclePointOnDisplay.y)
                ),
                text = circleState.innerCircleData.distanceText,
                style = labelSmall
            )
            // This style is identical to labelSmall and is built again for the outer label.
            val labelSmall1 = MaterialTheme.typography.labelSmall.copy(
                color = AppTheme.colors.scheme.onSurface
            )
            // The outer label is centred on outerCircleData's screen point with the same
            // half-width subtraction as the inner label.
            Text(
                modifier = Modifier.offset(
                    x = pxToDp(
                        circleState.outerCircleData.horizontalCirclePointOnDisplay.x - (dpToPx(
                            measureTextWidth(
                                circleState.outerCircleData.distanceText,
                                labelSmall1
                            )
                        ) / 2).toInt()
                    ),
                    y = pxToDp(circleState.outerCircleData.horizontalCirclePointOnDisplay.y)
                ),
                text = circleState.outerCircleData.distanceText,
                style = labelSmall1
            )
        }

        else -> {

        }
    }
}
