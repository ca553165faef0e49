// Stand-in for com.google.maps.android:maps-compose-utils (clustering): no version that fits this
// build resolves from Maven Central (see census/deps.md). Only the members the app calls. The
// manager and the clustering are the real android-maps-utils ones; the renderer is the library's
// default marker renderer, so the composable cluster and item contents are not drawn.
package com.google.maps.android.compose.clustering

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.ClusterRenderer
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapsComposeExperimentalApi

/** The manager of the map this is composed in; null until the map is ready. */
@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun <T : ClusterItem> rememberClusterManager(): ClusterManager<T>? {
    val context = LocalContext.current
    val manager = remember { mutableStateOf<ClusterManager<T>?>(null) }
    MapEffect(context) { map -> manager.value = ClusterManager(context, map) }
    return manager.value
}

@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun <T : ClusterItem> rememberClusterRenderer(
    clusterManager: ClusterManager<T>,
    clusterContent: @Composable ((Cluster<T>) -> Unit)? = null,
    clusterItemContent: @Composable ((T) -> Unit)? = null,
): ClusterRenderer<T>? {
    val context = LocalContext.current
    val renderer = remember(clusterManager) { mutableStateOf<ClusterRenderer<T>?>(null) }
    MapEffect(clusterManager) { map -> renderer.value = DefaultClusterRenderer(context, map, clusterManager) }
    return renderer.value
}

/** Hands the items to the manager and lets it re-cluster when the camera stops or a marker is tapped. */
@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun <T : ClusterItem> Clustering(items: Collection<T>, clusterManager: ClusterManager<T>) {
    MapEffect(clusterManager) { map ->
        map.setOnCameraIdleListener(clusterManager)
        map.setOnMarkerClickListener(clusterManager)
    }
    LaunchedEffect(clusterManager, items) {
        clusterManager.clearItems()
        clusterManager.addItems(items)
        clusterManager.cluster()
    }
}
