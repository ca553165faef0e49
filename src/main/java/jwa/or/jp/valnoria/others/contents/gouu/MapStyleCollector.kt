package jwa.or.jp.valnoria.others.contents.gouu

import app.map.state.MapStyle
import kotlinx.coroutines.flow.FlowCollector

class MapStyleCollector(
    private val viewModel: GouuViewModel
) : FlowCollector<MapStyle> {
    /**
     * Updates the UI state with the new map style.
     *
     * @param value The new MapStyle to be set in the UI state.
     */
    override suspend fun emit(value: MapStyle) {
        // Assigns a copy instead of mutating, so every field except mapStyle keeps its current
        // value.
        viewModel.uiStateMutable.value = viewModel.uiStateMutable.value.copy(
            mapStyle = value
        )
    }
}
