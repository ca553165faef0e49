package jwa.or.jp.valnoria.others.contents.gouu

import com.google.android.gms.maps.model.UrlTileProvider
import jwa.or.jp.valnoria.others.model.data.apidata.GouuDateTimeData.GouuDateTimeInfoItem
import kotlinx.coroutines.flow.FlowCollector

class TileProviderMapper(
    private val collector: FlowCollector<UrlTileProvider>,
    private val viewModel: GouuViewModel
) : FlowCollector<GouuDateTimeInfoItem> {
    /**
     * Transforms the input GouuDateTimeInfoItem into a UrlTileProvider and emits it into the collector.
     *
     * @param value The GouuDateTimeInfoItem containing the tile URL information.
     */
    override suspend fun emit(value: GouuDateTimeInfoItem) {
        // Builds a new tile provider through the view model for every item. Emission suspends
        // until the downstream collector has handled it.
        val tileProvider = viewModel.createTileProviderOf(value.tileUrl)
        collector.emit(tileProvider)
    }
}
