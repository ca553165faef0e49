/*
 * Shows a Google map of shelters with clustered markers, a home marker, a type filter dropdown and
 * a details sheet for the tapped shelter. Camera moves pass through snapshotFlow,
 * VisibleBoundsFlow and BoundsCollector, which write visibleBounds. That state, together with
 * shelterPoints, yields visibleShelters, which is loaded into the cluster manager. Tapping a
 * cluster item stores its shelter in selectedShelter, which shows BottomSheet until dismissal
 * resets it to null. Filter and map-app actions go out through the callbacks, so the caller owns
 * the shelter data and filter state.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.DefaultMapUiSettings
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.clustering.rememberClusterManager
import com.google.maps.android.compose.clustering.rememberClusterRenderer
import jwa.or.jp.valnoria.others.AppResources
import app.shelter.ShelterFilterUiState
import app.shelter.ShelterMarker
import app.shelter.ShelterType
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Modal sheet showing the shelter's name, address and joined type labels, plus a button that hands
 * the shelter's coordinates to onOpenMapApp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheet(
    shelter: ShelterMarker,
    onDismissRequest: () -> Unit,
    onOpenMapApp: (gps: LatLng) -> Unit
) {
    // skipPartiallyExpanded makes the sheet move straight between hidden and fully expanded, with
    // no half-height stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // Keyed on shelter, so picking a different shelter while the sheet is open restarts this
    // effect and expands the sheet again.
    LaunchedEffect(shelter){
        sheetState.expand()
    }
    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = shelter.name,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = shelter.address,
                style = MaterialTheme.typography.bodyMedium
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = AppResources.StringIds.SHELTER_TYPE_LABEL),
                    style = MaterialTheme.typography.bodyLarge
                )
                // Type labels are joined with "・"; for example, types labelled A and B show as
                // A・B.
                Text(
                    text = shelter.shelterTypes.joinToString("・") { it.label },
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold
                )
            }
            // Builds a LatLng from the shelter's lat and lng and passes it to the caller's map-app
            // handler.
            Button(
                onClick = { onOpenMapApp.invoke(LatLng(shelter.lat, shelter.lng)) },
                modifier = Modifier.padding(bottom = 8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.background,
                    contentColor = MaterialTheme.colorScheme.onBackground
                )
            ) {
            }
        }
    }
}

@OptIn(MapsComposeExperimentalApi::class, )
@Composable
fun EltavikShelterMap(
    modifier: Modifier = Modifier,
    myHomeLocation: LatLng,
    shelterPoints: List<ShelterMarker>,
    shelterFilterUiStates: List<ShelterFilterUiState>,
    onClearShelterFilter: () -> Unit,
    onSelectShelterType: (ShelterType) -> Unit,
    onClickOpenMapAppButton: (LatLng) -> Unit,
    onClickFilterButton: () -> Unit,
) {
    // Shelter whose sheet is open, where null means no sheet. It uses remember rather than
    // rememberSaveable, so it is lost on configuration change.
    val selectedShelter = remember { mutableStateOf<ShelterMarker?>(null) }
    // Latest visible map region, written only by BoundsCollector. It stays null until the first
    // bounds arrive, and while null it keeps visibleShelters empty.
    val visibleBounds = remember { mutableStateOf<LatLngBounds?>(null) }
    // Saved with CameraPositionState.Saver, so the camera survives recreation. The init block runs
    // only when nothing was saved, so a later change of myHomeLocation does not move the camera.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState().apply {
            moveCameraToLocation(myHomeLocation, this)
        }
    }
    
    // Camera snapshots are deduplicated by target and zoom, so bearing or tilt changes alone are
    // ignored. They are then debounced, so only a position held for 100 ms passes, mapped to the
    // projection's visible bounds, deduplicated again and stored in visibleBounds. During a
    // continuous pan, only the final settled position yields bounds.
    LaunchedEffect(cameraPositionState) {
        VisibleBoundsFlow(
            snapshotFlow { cameraPositionState.position }
                .distinctUntilChangedBy { it.target to it.zoom }
                .debounce(100),
            cameraPositionState
        )
            .distinctUntilChanged()
            .collect(BoundsCollector(visibleBounds))
    }
    
    // Recomputed when the bounds or the input list change, keeping only shelters whose lat/lng
    // lies inside the bounds. For example, a shelter just past the east edge is dropped. With no
    // bounds yet, the result is empty.
    val visibleShelters = remember(visibleBounds.value, shelterPoints) {
        visibleBounds.value?.let { bounds ->
            shelterPoints.filter { shelter -> bounds.contains(LatLng(shelter.lat, shelter.lng)) }
        } ?: emptyList()
    }
    
    
    
    // レイアウト
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Map content below runs in the map's composition scope, and the built-in my-location
        // button is turned off.
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            uiSettings = DefaultMapUiSettings.copy(
                myLocationButtonEnabled = false
            ),
        ) {
            // The cluster manager is null until the map is available, so the renderer setup,
            // Clustering and item loading below do nothing until then.
            val clusterManager = rememberClusterManager<ShelterClusterItem>()
            
            if(clusterManager != null) {
                // Clusters are drawn with ClusterContent using the cluster's item count, while
                // single items use itemContent.
                val clusterRenderer = rememberClusterRenderer(
                    clusterManager = clusterManager,
                    clusterContent = { ClusterContent(it.size) },
                    clusterItemContent = { itemContent(it) }
                )
                // Runs after every successful recomposition. It installs the renderer only when it
                // differs from the current one, and it registers both click listeners again each
                // time.
                SideEffect {
                    if (clusterManager.renderer != clusterRenderer) {
                        clusterManager.renderer = clusterRenderer ?: return@SideEffect
                    }
                    
                    // Returning false leaves cluster taps to the library's default handling.
                    clusterManager.setOnClusterClickListener { false }
                    // Returning true consumes the tap, and storing the shelter in selectedShelter
                    // opens the bottom sheet.
                    clusterManager.setOnClusterItemClickListener { item ->
                        selectedShelter.value = item.point
                        true
                    }
                }
                
                
                Clustering(
                    items = shelterPoints.map { ShelterClusterItem(it) },
                    clusterManager = clusterManager,
                )
            }
            
            // Restarts whenever visibleShelters changes. It replaces all manager items with the
            // visible shelters, then calls cluster() so the grouping is recomputed for the new
            // set.
            LaunchedEffect(visibleShelters) {
                clusterManager?.clearItems()
                clusterManager?.addItems(visibleShelters.map { ShelterClusterItem(it) })
                clusterManager?.cluster()
            }
            
            
            
            // Home marker fixed at myHomeLocation. Its click shows the info window and returns
            // true to consume the event.
            Marker(
                state = MarkerState(myHomeLocation),
                title = stringResource(id = AppResources.StringIds.MY_HOME_MARKER_TITLE),
                icon = BitmapDescriptorFactory.fromResource(AppResources.DrawableIds.MY_HOME_MARKER_ICON),
                snippet = "",
                onClick = { marker ->
                    marker.showInfoWindow()
                    true
                }
            )
        }
        
        // フィルタボタン
        ShelterTypeFilterDropdown(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp),
            shelterFilterUiStates = shelterFilterUiStates,
            onClearShelterFilter = onClearShelterFilter,
            onShelterSelected = { onSelectShelterType(it.type) },
            onClickFilterButton = onClickFilterButton
        )
        
        // Bottom ModalSheet
        if(selectedShelter.value != null) {
            // Dismissing the sheet resets the selection to null, which removes the sheet from
            // composition.
            selectedShelter.value?.let { shelter ->
                BottomSheet(
                    shelter = shelter,
                    onDismissRequest = { selectedShelter.value = null },
                    onOpenMapApp = { onClickOpenMapAppButton(it) }
                )
            }
        }
    }
}



/**
 * Sets the camera position directly, with no animation, centred on the given point at zoom 15.
 */
private fun moveCameraToLocation(lng: LatLng, cameraPositionState: CameraPositionState) {
    val cameraPosition = CameraPosition.fromLatLngZoom(lng, 15f)
    cameraPositionState.position = cameraPosition
}

/**
 * Cluster bubble: a 55x70 dp background image, with the item count in white bold text shifted 7 dp
 * up from the centre.
 */
@Composable
internal fun ClusterContent(count: Int) {
    Box(
        modifier = Modifier.size(width = 55.dp, height = 70.dp),
        contentAlignment = Alignment.Center
    ) {
        // 背景画像
        Image(
            painter = painterResource(AppResources.DrawableIds.CLUSTER_BACKGROUND),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
        )
        
        // 数字
        Text(
            text = count.toString(),
            color = Color.White,
            modifier = Modifier.offset(y = (-7).dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
