package jwa.or.jp.valnoria.others.contents.gouu

import com.google.android.gms.maps.model.UrlTileProvider
import jwa.or.jp.valnoria.others.model.data.apidata.GouuDateTimeData.GouuDateTimeInfoItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that creates UrlTileProvider instances from GouuDateTimeInfoItems.
 *
 * This flow:
 * - Takes GouuDateTimeInfoItem emissions from the source flow
 * - Transforms each item into a UrlTileProvider
 * - Provides transformed tile providers to collectors
 *
 * @property source The source flow of GouuDateTimeInfoItems
 * @property viewModel Reference to the GouuViewModel for tile provider creation
 */
class TileProviderFlow(
    private val source: Flow<GouuDateTimeInfoItem>,
    private val viewModel: GouuViewModel
) : Flow<UrlTileProvider> {
    /**
     * Collects the source flow and transforms each GouuDateTimeInfoItem into a UrlTileProvider.
     * The resulting tile providers are emitted to the provided FlowCollector.
     *
     * @param collector The FlowCollector that will receive the created UrlTileProvider instances
     */
    override suspend fun collect(collector: FlowCollector<UrlTileProvider>) {
        // A new TileProviderMapper is made for each collect call, so separate collectors never
        // share one. Source is collected anew each time, and every item yields exactly one
        // provider.
        source.collect(TileProviderMapper(collector, viewModel))
    }
}
