/*
 * Builds the radar screen by stacking a Google map with radar tiles, a header row, a playback
 * control card, and a right-hand column with a legend and zoom buttons inside one Box. Every
 * displayed value is read from the passed UiState. User actions go to GouuViewModel methods or to
 * the caller's callbacks, so the composable keeps no state of its own apart from a coroutine
 * scope. The camera is moved only through the shared CameraPositionState: once on entry, to the
 * target the view model reports, and again on each zoom button press.
 */
package jwa.or.jp.valnoria.others.contents.gouu.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState

import app.map.state.UiState
import app.util.UiUtils

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16
import jwa.or.jp.valnoria.others.contents.gouu.GouuViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onClickSettings and onClickLocation are passed unchanged to the header row, while map-type
 * choices go straight to the view model.
 */
@Composable
fun GouuRadarContent(
    viewModel: GouuViewModel,
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState,
    uiState: UiState,
    onClickSettings: () -> Unit,
    onClickLocation: () -> Unit,
) {
    // The context is used only to convert 16dp into pixels for the legend's slide offsets.
    val context = LocalContext.current
    // This scope is tied to the composition, so the zoom animations launched from click handlers
    // are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Move the camera to the current target, if any, after a short delay.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this effect runs once when the composable enters composition and not on
        // recomposition. When getCurrentTarget returns null, there is no delay and the camera
        // stays where it is.
        viewModel.getCurrentTarget()?.let {
            delay(500)
            // The camera animates to the target at zoom level 10.
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngZoom(
                    it,
                    10f
                )
            )
        }
    }

    // Children are drawn in order, so the map sits underneath and the header, control card and
    // right-hand column overlap it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        GouuRadarGoogleMap(
            cameraPositionState = cameraPositionState,
            currentMapType = uiState.gouuRadarMapType,
            circleState = uiState.circleState,
            tileProvider = uiState.tileProvider,
            dimmed = uiState.isNoAlpha,
            isMyLocationEnabled = uiState.isCurrentLocationVisible,
        )

        GouuRadarHeaderRow(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(16.dp),
            showSettings = uiState.isSettingsButtonVisible,
            mapTypes = uiState.mapTypes,
            currentMapType = uiState.gouuRadarMapType,
            onMapTypeSelected = {
                viewModel.onMapTypeSelected(it)
            },
            onClickSettings = onClickSettings,
            onClickLocation = onClickLocation,
        )

        // The card spans 64% of the Box width. Its selected state uses isNoAlpha, the same flag
        // that dims the map, and its slider step count comes from seekbarMaxValue.
        GouuRadarControlCard(
            modifier = Modifier
                .fillMaxWidth(0.64f)
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp),
            dateTimeLabel = uiState.dateTimeLabel,
            isSelected = uiState.isNoAlpha,
            isPlaying = uiState.playControlState.isPlaying,
            isEnabled = uiState.playControlState.isEnableSeekbar,
            sliderValue = uiState.playControlState.seekbarProgress,
            steps = uiState.playControlState.seekbarMaxValue,
            onClickNote = viewModel::toggleExplanatoryNotes,
            onClickCircle = viewModel::toggleConcentricCircles,
            onClickAlpha = viewModel::toggleOpacity,
            onClickPlay = viewModel::toggleAnimation,
            onSeekBarChanged = viewModel::setSeekPosition,
        )

        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // The legend slides horizontally in both directions by its own width plus dp2px(16),
            // which keeps it past the 16dp end padding when hidden. For a 200px-wide legend, the
            // offset is 200 plus that pixel value.
            AnimatedVisibility(
                visible = uiState.isNoteVisible,
                enter = slideIn(
                    animationSpec = tween(durationMillis = 500, easing = LinearEasing),
                    initialOffset = { size ->
                        IntOffset(size.width + UiUtils.dp2px(16, context), 0)
                    }
                ),
                exit = slideOut(
                    animationSpec = tween(durationMillis = 500, easing = LinearEasing),
                    targetOffset = { size ->
                        IntOffset(size.width + UiUtils.dp2px(16, context), 0)
                    }
                ),
                content = GouuRadarContentSingletons.animatedVisibilityLambda,
            )

            verticalMargin16()

            // Each tap launches its own animation that raises the zoom by one level.
            GouuRadarIconButton(
                iconRes = AppResources.DrawableIds.zoomIn,
                onClick = {
                    coroutineScope.launch {
                        cameraPositionState.animate(
                            CameraUpdateFactory.zoomIn()
                        )
                    }
                }
            )

            // This leaves a 1dp gap between the two zoom buttons.
            verticalMargin(height = 1.dp)

            // Each tap launches its own animation that lowers the zoom by one level.
            GouuRadarIconButton(
                iconRes = AppResources.DrawableIds.zoomOut,
                onClick = {
                    coroutineScope.launch {
                        cameraPositionState.animate(
                            CameraUpdateFactory.zoomOut()
                        )
                    }
                }
            )
        }
    }
}
