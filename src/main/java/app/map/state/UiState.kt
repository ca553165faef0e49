/*
 * Gathers the screen's state into one immutable value that nests the ad, circle and playback
 * sub-states, and data-class copy lets one field change at a time.
 */
package app.map.state

import com.google.android.gms.maps.model.TileProvider

/**
 * Every field has a default, so UiState() starts with all flags false, no map types or tile
 * provider, and an empty label.
 */
data class UiState(
    val adViewUiState: AdViewUiState = AdViewUiState(),
    val isAcceptTermOfUse: Boolean = false,
    val isSettingsButtonVisible: Boolean = false,
    val isNoteVisible: Boolean = false,
    val isCurrentLocationVisible: Boolean = false,
    val circleState: CircleState = CircleState(),
    val mapTypes: List<MapStyle> = emptyList(),
    val gouuRadarMapType: MapStyle = MapStyle.NormalMapStyle.INSTANCE,
    val isNoAlpha: Boolean = false,
    val tileProvider: TileProvider? = null,
    val playControlState: PlayControlState = PlayControlState(),
    val dateTimeLabel: String = "",
)
