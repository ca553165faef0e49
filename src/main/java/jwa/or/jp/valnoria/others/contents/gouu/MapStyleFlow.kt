package jwa.or.jp.valnoria.others.contents.gouu

import app.map.state.MapStyle
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapStyleFlow(
    private val source: Flow<MapType>,
    private val viewModel: GouuViewModel
) : Flow<MapStyle> {
    /**
     * Collects the source flow of MapType, maps each MapType to a MapStyle,
     * and emits the mapped MapStyle to the collector.
     *
     * @param collector The FlowCollector that will collect the mapped MapStyle.
     */
    override suspend fun collect(collector: FlowCollector<MapStyle>) {
        // Maps each MapType to exactly one MapStyle, keeping their order. The source is collected
        // anew for every collect call.
        source.collect(MapStyleMapper(collector, viewModel))
    }
}
