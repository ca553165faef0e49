/*
 * Stores each emitted tile provider in the view model by replacing the loading state with a copy
 * that carries the new provider.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import com.google.android.gms.maps.model.UrlTileProvider
import kotlinx.coroutines.flow.FlowCollector

class TileProviderCollector(
    private val viewModel: GouuRadarViewModel
) : FlowCollector<UrlTileProvider> {
    override suspend fun emit(value: UrlTileProvider) {
        updateTileProvider(value)
    }

    private suspend fun updateTileProvider(tileProvider: UrlTileProvider) {
        // The other fields come from the state as read at this moment, so only tileProvider
        // changes.
        viewModel.
        loading.value = viewModel.loading.value.copy(tileProvider = tileProvider)
    }
}
