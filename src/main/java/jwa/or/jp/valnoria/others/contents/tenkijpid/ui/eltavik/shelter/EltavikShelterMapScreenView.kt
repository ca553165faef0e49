/*
 * Shows a shelter map screen whose content follows a view model's shelter state. The entry
 * composable takes diagnosis and hazard map data from a shared navigation view model, builds the
 * screen view model through a factory, and passes it to the content composable. The content
 * collects state in a lifecycle-aware way, draws one map variant for each state, and sends filter
 * toggles, filter resets, filter icon taps and directions requests back to the view model. A state
 * that carries a Google Maps URL starts an external view intent, after which the view model is
 * asked to clear that URL.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.maps.model.LatLng
import jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.component.BlankFullHazardMap
import jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.component.EltavikShelterMap
import jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.component.MyHomeMap
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.EltavikShelterMapScreenViewModel
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.EltavikShelterMapViewModelFactory
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.NavigationDataViewModel
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import app.shelter.ShelterState
import app.shelter.ShelterType

@Composable
fun EltavikShelterMapContent(viewModel: EltavikShelterMapScreenViewModel) {
    // The cast fails when no Activity is present in the composition.
    val context = LocalActivity.current as Activity
    val stateValue = viewModel.state.collectAsStateWithLifecycle()
    val state = stateValue.value

    // Opens the pending route URL in an external app once, then clears it
    LaunchedEffect(state) {
        // A URL exists only in the ShelterPoints state, so every other state yields null and the
        // effect does nothing.
        val shelterPointUrl = stateValue.value.let {
            if (it is ShelterState.ShelterPoints) {
                it.googleMapUrl
            } else {
                null
            }
        }
        if (shelterPointUrl != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(shelterPointUrl))
            context.startActivity(intent)
            // The effect runs again for each new state key, so a URL left in state could open the
            // external app again on a later ShelterPoints update.
            viewModel.clearDirectionsUrl()
        }
    }

    return ShelterMapBody(
        state,
        onToggleFilter = viewModel::toggleFilter,
        onClearFilter = viewModel::resetFilters,
        onOpenGoogleMap = viewModel::openDirections,
        onFilterIconTap = { viewModel.sendAnalyticsEvent(SelectContentParams.ELTAVIK_SHELTER_MAP_FILTER_ICON) }
    )
}

@Composable
fun EltavikShelterMapScreen(navigationDataViewModel: NavigationDataViewModel) {
    // Both values are read once during composition, not observed, and a missing value throws
    // IllegalStateException.
    val diagnosisResult = navigationDataViewModel.diagnosisResultFlow.value ?: error("diagnosisResultData is null")
    val hazardMapsListData = navigationDataViewModel.hazardMapsFlow.value ?: error("hazardMapsListData is null")
    // The factory is used only when the owner has no view model yet, so later changes to these
    // arguments do not reach an existing instance.
    val viewModel: EltavikShelterMapScreenViewModel = viewModel(
        factory = EltavikShelterMapViewModelFactory(diagnosisResult, hazardMapsListData)
    )
    EltavikShelterMapContent(viewModel)
}

@Composable
private fun ShelterMapBody(
    state: ShelterState,
    onToggleFilter: (ShelterType) -> Unit,
    onClearFilter: () -> Unit,
    onOpenGoogleMap: (home: LatLng, shelter: LatLng) -> Unit,
    onFilterIconTap: () -> Unit,
) {
    // Loading draws nothing, leaving the area empty until data arrives.
    when (state) {
        is ShelterState.Loading -> Unit
        is ShelterState.Empty -> BlankFullHazardMap()
        is ShelterState.MyHome -> {
            MyHomeMap(
                modifier = Modifier.fillMaxWidth(),
                myHomeLocation = state.myHomeLocation,
            )
        }

        is ShelterState.ShelterPoints -> {
            // The map reports only the tapped shelter's coordinate, and the home location from
            // this state is added to build the directions request.
            EltavikShelterMap(
                modifier = Modifier.fillMaxSize(),
                myHomeLocation = state.myHomeLocation,
                shelterPoints = state.shelterPoints,
                shelterFilterUiStates = state.shelterFilterUiStates,
                onClickFilterButton = onFilterIconTap,
                onSelectShelterType = onToggleFilter,
                onClickOpenMapAppButton = { shelterLatLng ->
                    onOpenGoogleMap(
                        state.myHomeLocation,
                        shelterLatLng
                    )
                },
                onClearShelterFilter = onClearFilter,
            )
        }
    }
}
