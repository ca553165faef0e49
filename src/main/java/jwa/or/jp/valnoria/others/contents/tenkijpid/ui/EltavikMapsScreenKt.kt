/*
 * Draws a 200dp hazard map card in Compose in one of three modes: a Google map with only the home
 * marker, a map whose hazard-area and center markers are narrowed to those within 2 km of the
 * camera's target, or a gray text placeholder when data or the centers flag is missing. In both
 * map modes the camera starts at zoom 15 over the home location, and rememberSaveable keeps its
 * state across recreation. Each time the camera comes to rest, the two filter functions test every
 * item with the haversine distanceKm and replace the remembered lists, which redraws the markers.
 * describeHazards builds each area's info-window text from its hazard flags.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerInfoWindowContent
import com.google.maps.android.compose.MarkerState

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.model.data.AreaData
import jwa.or.jp.valnoria.others.model.data.CenterData
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData

import kotlinx.coroutines.launch

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Fallback that HazardMap shows when it is neither in home-only mode nor given both data and
 * showCenters; it keeps the map variants' full width and 200dp height.
 */
@Composable
fun BlankHazardMap() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(
                colorResource(id = AppResources.ColorIds.blankMapBackground)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "お住まいの自治体はデータの連携をおこなっていません。\n" +
                    "各自治体のホームページなどでご確認ください。",
            modifier = Modifier.padding(16.dp),
            color = Color.Gray,
            fontSize = 16.sp
        )
    }
}

/**
 * Branch order matters: showHomeOnly wins even when data is present, and a null data or a null
 * showCenters falls through to BlankHazardMap.
 */
@Composable
fun HazardMap(
    myHomeLocation: LatLng,
    data: MyTenkiEltavikDiagnosisHazardMapsListData?,
    showCenters: Boolean?,
    showHomeOnly: Boolean
) {
    if (showHomeOnly) {
        // 自宅のみ表示
        val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
            CameraPositionState().apply {
                moveCameraToHome(myHomeLocation, this)
            }
        }

        GoogleMap(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            cameraPositionState = cameraPositionState
        ) {
            Marker(
                state = MarkerState(myHomeLocation),
                title = "自宅",
                snippet = "",
                icon = BitmapDescriptorFactory.fromResource(AppResources.DrawableIds.homeMarker),
                onClick = { it.showInfoWindow(); true }
            )
        }
    } else if (data != null && showCenters != null) {
        // 地図全体＋距離フィルタ表示
        val areaList = remember { mutableStateOf(listOf<AreaData>()) }
        val centerList = remember { mutableStateOf(listOf<CenterData>()) }

        val coroutineScope = rememberCoroutineScope()

        val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
            CameraPositionState().apply {
                moveCameraToHome(myHomeLocation, this)
            }
        }

        // カメラ停止時に中心から2km以内の地点へ絞り込む
        LaunchedEffect(cameraPositionState.isMoving) {
            if (!cameraPositionState.isMoving) {
                // Jobs in this scope are not cancelled when the effect restarts, only when
                // HazardMap leaves composition.
                coroutineScope.launch {
                    val position = cameraPositionState.position.target
                    // The radius is 2 km around the camera target, not around home. Example: an
                    // area 0.018° of latitude due north lies about 2.0015 km away and is dropped,
                    // while one 0.017° north, about 1.89 km away, is kept.
                    areaList.value = filterAreasWithin(position, data.areaList, 2.0)
                    // When showCenters is false, centerList keeps its last contents, but the loop
                    // below is skipped, so those markers are not drawn.
                    if (showCenters) {
                        centerList.value = filterCentersWithin(position, data.centerList, 2.0)
                    }
                }
            }
        }

        GoogleMap(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            cameraPositionState = cameraPositionState
        ) {
            Marker(
                state = MarkerState(myHomeLocation),
                title = "自宅",
                snippet = "",
                icon = BitmapDescriptorFactory.fromResource(AppResources.DrawableIds.homeMarker),
                onClick = { it.showInfoWindow(); true }
            )

            // Each filtered area gets one marker whose Compose info window appears on tap.
            for (area in areaList.value) {
                MarkerInfoWindowContent(
                    state = MarkerState(LatLng(area.lat, area.lng)),
                    icon = BitmapDescriptorFactory.fromResource(AppResources.DrawableIds.hazardAreaMarker)
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = area.name,
                            color = Color.Black,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = area.address,
                            color = Color.Black,
                            fontSize = 10.sp
                        )
                        Text(
                            text = "対象災害",
                            color = Color.Black,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Ends with a trailing newline when any flag is set and is empty when none
                        // is.
                        Text(
                            text = describeHazards(area),
                            color = Color.Black,
                            fontSize = 10.sp
                        )
                    }
                }
            }

            if (showCenters) {
                for (center in centerList.value) {
                    MarkerInfoWindowContent(
                        state = MarkerState(LatLng(center.latitude, center.longitude)),
                        icon = BitmapDescriptorFactory.fromResource(AppResources.DrawableIds.centerMarker)
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = center.name,
                                color = Color.Black,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = center.address,
                                color = Color.Black,
                                fontSize = 10.sp
                            )
                        }
                    }
                }
            }
        }
    } else {
        BlankHazardMap()
    }
}

/**
 * Sets the position directly at a fixed zoom of 15, with no animation.
 */
private fun moveCameraToHome(myHomeLocation: LatLng, cameraPositionState: CameraPositionState) {
    val cameraPosition = CameraPosition.fromLatLngZoom(myHomeLocation, 15f)
    cameraPositionState.position = cameraPosition
}

/**
 * The bound is inclusive (<=), input order is kept, and an empty input gives an empty list.
 * HazardMap passes the camera target as home.
 */
fun filterAreasWithin(
    home: LatLng,
    favoriteLocations: List<AreaData>,
    radiusKm: Double
): List<AreaData> {
    return favoriteLocations.filter { loc ->
        distanceKm(home.latitude, home.longitude, loc.lat, loc.lng) <= radiusKm
    }
}

/**
 * Same test as filterAreasWithin, reading the center's latitude and longitude fields.
 */
fun filterCentersWithin(
    home: LatLng,
    favoriteLocations: List<CenterData>,
    radiusKm: Double
): List<CenterData> {
    return favoriteLocations.filter { loc ->
        distanceKm(home.latitude, home.longitude, loc.latitude, loc.longitude) <= radiusKm
    }
}

// ハバーサイン公式による2点間の距離(km)
fun distanceKm(
    lat1: Double, lon1: Double,
    lat2: Double, lon2: Double
): Double {
    // Mean Earth radius in km, so the result is in km.
    val earthRadius = 6371.0

    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)

    // a is the squared half-chord between the points. Example at the equator with a 0.018°
    // latitude difference: dLat is 0.00031416 rad, a is about 2.4674e-8, c is about 3.1416e-4, and
    // 6371 × c gives about 2.0015 km.
    val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
            sin(dLon / 2) * sin(dLon / 2)

    // The atan2 form gives the angular distance in radians and stays well-conditioned when a is
    // near 0 or 1.
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    return earthRadius * c
}

/**
 * Each flag equal to exactly 1 adds its label on its own line in the fixed order shown; any other
 * value, such as 0 or 2, adds nothing.
 */
fun describeHazards(area: AreaData): String {
    var str = ""
    if (area.flood == 1) {
        str += "洪水\n"
    }
    if (area.earthquake == 1) {
        str += "地震\n"
    }
    if (area.landslide == 1) {
        str += "土砂災害\n"
    }
    if (area.stormSurge == 1) {
        str += "高潮\n"
    }
    if (area.tsunami == 1) {
        str += "津波\n"
    }
    if (area.fire == 1) {
        str += "火事\n"
    }
    if (area.inlandFlooding == 1) {
        str += "内水氾濫\n"
    }
    if (area.volcano == 1) {
        str += "火山\n"
    }

    return str
}
