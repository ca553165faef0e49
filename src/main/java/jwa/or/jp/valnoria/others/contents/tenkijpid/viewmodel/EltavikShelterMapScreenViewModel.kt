/*
 * Holds the state of a shelter map screen built from a diagnosis result and an optional hazard map
 * list, and turns filter toggles and direction requests into new ShelterState values. At
 * construction, updateState converts the hazard map's area and center entries into markers and a
 * filter map, then picks MyHome, ShelterPoints or Empty. A combine over the marker list and the
 * filter map rewrites the shown markers and filter chips, but only while the state is
 * ShelterPoints. openDirections and clearDirectionsUrl set and clear a walking route URL on that
 * same state.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import jwa.or.jp.valnoria.others.model.data.AreaData
import jwa.or.jp.valnoria.others.model.data.CenterData
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

import app.shelter.ShelterFilterUiState
import app.shelter.ShelterMarker
import app.shelter.ShelterState
import app.shelter.ShelterType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class EltavikShelterMapScreenViewModel(
    diagnosisResultData: MyTenkiEltavikDiagnosisResultData,
    hazardMaps: MyTenkiEltavikDiagnosisHazardMapsListData?,
) : ViewModel() {
    /**
     * Starts as Loading and is replaced synchronously in init by updateState.
     */
    private val _uiState = MutableStateFlow<ShelterState>(ShelterState.Loading)
    val state: StateFlow<ShelterState> = _uiState.asStateFlow()

    /**
     * Every marker from the hazard map, unfiltered; the filtered list shown on screen is derived
     * from this in init.
     */
    private val allShelterItems = MutableStateFlow<List<ShelterMarker>>(emptyList())
    /**
     * Maps each offered shelter type to whether its chip is checked; keys are fixed by
     * buildFilterMap and are never added by toggleFilter or resetFilters.
     */
    private val _shelterFilters = MutableStateFlow<Map<ShelterType, Boolean>>(emptyMap())

    init {
        combine(
            allShelterItems,
            _shelterFilters,
        ) { items, filters ->
            val filteredKeys = filters.filterValues { it }.keys
            val filteredItems = filterShelterItems(items, filteredKeys)
            filteredItems to filters
        }.onEach { (filteredItems, filters) ->
            val current = _uiState.value
            // Filter changes are dropped in MyHome, Empty or Loading, since only ShelterPoints
            // carries markers and chips.
            if (current is ShelterState.ShelterPoints) {
                _uiState.update {
                    current.copy(
                        shelterPoints = filteredItems,
                        shelterFilterUiStates = filters.map { ShelterFilterUiState(it.key, it.value) },
                    )
                }
            }
        }.launchIn(viewModelScope)

        // Runs after the combine is set up, so the values it writes to both flows also pass
        // through that pipeline.
        updateState(diagnosisResultData, hazardMaps)
    }

    fun clearDirectionsUrl() {
        _uiState.update { state ->
            if (state is ShelterState.ShelterPoints) {
                state.copy(googleMapUrl = null)
            } else {
                state
            }
        }
    }

    fun openDirections(
        from: LatLng,
        to: LatLng,
    ) {
        // 他アプリで開くボタンタップの分析イベントを送信
        sendAnalyticsEvent(SelectContentParams.ELTAVIK_SHELTER_MAP_OPEN_OTHER_APP_BUTTON)
        // The analytics event above is sent in any state, but a URL is stored only in
        // ShelterPoints.
        _uiState.update { state ->
            if (state is ShelterState.ShelterPoints) {
                val motionUrl = buildDirectionsUrl(from, to)
                state.copy(googleMapUrl = motionUrl)
            } else {
                state
            }
        }
    }

    fun resetFilters() {
        // Keeps every key and unchecks it, which the combine reads as no filter, so all markers
        // are shown.
        _shelterFilters.update { current -> current.mapValues { false } }
    }

    fun toggleFilter(shelterType: ShelterType) {
        _shelterFilters.update { current ->
            val checked = current[shelterType]
            // A type missing from the map, such as CENTER when there are no center markers, leaves
            // the filters unchanged.
            if (checked == null) {
                current
            } else {
                current.toMutableMap().apply {
                    put(shelterType, !checked)
                }
            }
        }
    }

    companion object {
        /**
         * Adds one type per flag equal to 1, in this fixed order; any other value adds nothing.
         * For example, flood = 1 and tsunami = 1 give [FLOOD, TSUNAMI].
         */
        private fun AreaData.toShelterTypes(): List<ShelterType> = mutableListOf<ShelterType>().apply {
            if (this@toShelterTypes.flood == 1) {
                add(ShelterType.FLOOD)
            }
            if (this@toShelterTypes.landslide == 1) {
                add(ShelterType.LANDSLIDE)
            }
            if (this@toShelterTypes.stormSurge == 1) {
                add(ShelterType.STORM_SURGE)
            }
            if (this@toShelterTypes.earthquake == 1) {
                add(ShelterType.EARTHQUAKE)
            }
            if (this@toShelterTypes.tsunami == 1) {
                add(ShelterType.TSUNAMI)
            }
            if (this@toShelterTypes.fire == 1) {
                add(ShelterType.FIRE)
            }
            if (this@toShelterTypes.inlandFlooding == 1) {
                add(ShelterType.INLAND_FLOODING)
            }
            if (this@toShelterTypes.volcano == 1) {
                add(ShelterType.VOLCANO)
            }
        }

        private fun AreaData.toAreaShelter(): ShelterMarker.Area = ShelterMarker.Area(
            name = name,
            address = address,
            lat = lat,
            lng = lng,
            shelterTypes = toShelterTypes(),
        )

        private fun CenterData.toCenterShelter(): ShelterMarker.Center = ShelterMarker.Center(
            name = name,
            address = address,
            lat = latitude,
            lng = longitude,
        )

        /**
         * Area markers come first, then center markers.
         */
        private fun MyTenkiEltavikDiagnosisHazardMapsListData.toShelterItems(): List<ShelterMarker> = areaList
            .map { it.toAreaShelter() } + centerList.map { it.toCenterShelter() }
    }

    /**
     * Firebaseアナリティクスイベントを送信する
     *
     * @param param パラメータ
     */
    fun sendAnalyticsEvent(param: SelectContentParams) {
        FirebaseManager.instance.sendSelectContentsEvent(param)
    }

    /**
     * Every type starts unchecked; CENTER is offered only when at least one center marker exists.
     */
    private fun buildFilterMap(hasCenter: Boolean): Map<ShelterType, Boolean> = if (hasCenter) {
        ShelterType.entries.associateWith { false }
    } else {
        ShelterType.entries.filter { it != ShelterType.CENTER }.associateWith { false }
    }

    private fun updateState(
        diagnosisResult: MyTenkiEltavikDiagnosisResultData,
        hazardMaps: MyTenkiEltavikDiagnosisHazardMapsListData?,
    ) {
        val isEmergencyShelterUrlEmpty =
            diagnosisResult.result.result.hazardMapArea.shelterInfo.emergencyShelterUrl
                .isEmpty()
        val myHomeLocation = LatLng(
            diagnosisResult.result.result.hazardMapArea.hazardGoogleMap.positionForGoogleMap.lat,
            diagnosisResult.result.result.hazardMapArea.hazardGoogleMap.positionForGoogleMap.lng,
        )
        val allItems = hazardMaps?.toShelterItems() ?: emptyList()
        val hasCenter = allItems.any { it is ShelterMarker.Center }
        val initialFilterMap = buildFilterMap(hasCenter)
        allShelterItems.value = allItems
        _shelterFilters.value = buildFilterMap(allItems.any { it is ShelterMarker.Center })

        // An empty emergency shelter URL shows only the home location even when markers exist;
        // otherwise any markers give ShelterPoints and none gives Empty.
        _uiState.value = when {
            isEmergencyShelterUrlEmpty -> {
                ShelterState.MyHome(myHomeLocation = myHomeLocation)
            }
            allItems.isNotEmpty() -> {
                // Uses every key of the initial map, checked or not, so Centers pass when CENTER
                // is a key and Areas pass when they carry at least one type.
                val filteredItems = filterShelterItems(allItems, initialFilterMap.keys)
                ShelterState.ShelterPoints(
                    myHomeLocation = myHomeLocation,
                    shelterPoints = filteredItems,
                    shelterFilterUiStates = initialFilterMap.map { ShelterFilterUiState(it.key, it.value) },
                )
            }
            else -> {
                ShelterState.Empty
            }
        }
    }

    private fun buildDirectionsUrl(
        currentLocation: LatLng,
        destination: LatLng,
    ): String {
        // Example: (35.0, 139.0) to (35.1, 139.1) gives origin=35.0,139.0 and
        // destination=35.1,139.1 with walking as the travel mode.
        val origin = "${currentLocation.latitude},${currentLocation.longitude}"
        val dest = "${destination.latitude},${destination.longitude}"
        return "https://www.google.com/maps/dir/?api=1&origin=$origin&destination=$dest&travelmode=walking"
    }

    // 絞り込み条件が空の場合はすべての避難所を返す
    private fun filterShelterItems(
        items: List<ShelterMarker>,
        filterKeys: Set<ShelterType>,
    ): List<ShelterMarker> {
        if (filterKeys.isEmpty()) return items
        // Example: keys {FLOOD} keep an Area with [FLOOD, FIRE] and drop every Center; CENTER in
        // the keys keeps all Centers.
        return items.filter { marker ->
            when (marker) {
                is ShelterMarker.Area -> marker.shelterTypes.any { it in filterKeys }
                is ShelterMarker.Center -> ShelterType.CENTER in filterKeys
            }
        }
    }
}
