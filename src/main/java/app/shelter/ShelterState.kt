/*
 * Represents the shelter screen's states: the home location alone, the home location with shelter
 * markers, filters and an optional map URL, empty, or loading.
 */
package app.shelter

import com.google.android.gms.maps.model.LatLng

sealed class ShelterState {

    /**
     * 自宅の位置を表示
     */
    data class MyHome(
        val myHomeLocation: LatLng,
    ) : ShelterState()

    /**
     * 避難場所の位置を表示
     */
    data class ShelterPoints(
        val myHomeLocation: LatLng,
        val shelterPoints: List<ShelterMarker> = emptyList(),
        val shelterFilterUiStates: List<ShelterFilterUiState> = emptyList(),
        val googleMapUrl: String? = null
    ) : ShelterState()

    /**
     * Empty and Loading carry no data.
     */
    data object Empty : ShelterState()
    data object Loading : ShelterState()
}
