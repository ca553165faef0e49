package jwa.or.jp.valnoria.others.contents.gouu

import app.map.state.MapStyle
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapType
import kotlinx.coroutines.flow.FlowCollector

class MapStyleMapper(
    private val collector: FlowCollector<MapStyle>,
    private val viewModel: GouuViewModel
) : FlowCollector<MapType> {
    /**
     * Maps a given MapType to a corresponding MapStyle and emits it to the collector.
     *
     * @param value The MapType to be mapped and emitted.
     */
    override suspend fun emit(value: MapType) {
        // loading is sampled when each MapType arrives. A later change to loading alone does not
        // emit a new style.
        val mapStyle = viewModel.findMapTypeOf(
            loading = viewModel.loading.value,
            mapType = value
        )
        collector.emit(mapStyle)
    }
}
