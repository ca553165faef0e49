/*
 * A cold Flow of Unit. Each collection collects the cities flow through a MappingCollector, which
 * updates the view model's state and emits one Unit for every cities list.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.city

import jwa.or.jp.valnoria.others.model.assets.map.CityByPriSubAssetsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * 都道府県データが来たらCity一覧表示のためのデータに置き換える
 */
internal class MappedStateFlow(
    private val flow: Flow<List<CityByPriSubAssetsData>>,
    private val viewModel: CityViewModel
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(MappingCollector(collector, viewModel))
    }
}
