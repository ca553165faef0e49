/*
 * Turns every list of subdivision entries into PointData and groups them into area items. It
 * writes those items into the view model's state, then emits Unit downstream.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.city

import ui.city.CityScreenState
import jwa.or.jp.valnoria.others.model.assets.map.CityByPriSubAssetsData
import jwa.or.jp.valnoria.others.model.data.PointData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class MappingCollector(
    private val collector: FlowCollector<Unit>,
    private val viewModel: CityViewModel
) : FlowCollector<List<CityByPriSubAssetsData>> {

    override suspend fun emit(value: List<CityByPriSubAssetsData>) {
        val pointDataList = value.flatMap { cityByPriSubAssetsData ->
            cityByPriSubAssetsData.innerCityDataList.map {
                PointData.create(it, cityByPriSubAssetsData.primarySubdivision)
            }
        }

        // The key is "name (name2)" of the primary subdivision, and a null subdivision gives "null
        // (null)". groupBy keeps areas in the order they first appear.
        val cityItemList = pointDataList.groupBy {
            "${it.primarySubdivision?.name} (${it.primarySubdivision?.name2})"
        }.map { (areaName, areaItem) ->
            CityScreenState.AreaItem(areaName, areaItem.map { viewModel.toPointItem(it) })
        }

        viewModel.state.update {
            it.copy(items = cityItemList)
        }

        collector.emit(Unit)
    }
}
