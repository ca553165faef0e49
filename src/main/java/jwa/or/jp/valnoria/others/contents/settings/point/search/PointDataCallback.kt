/*
 * Adapts the view model to an ItemViewData callback: invoke delegates to onData, which asks the
 * view model to delete or register that forecast point.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import jwa.or.jp.valnoria.others.contents.settings.point.search.ForecastPointSearchViewModel.ItemViewData

internal class PointDataCallback(
    private val viewModel: ForecastPointSearchViewModel,
) : (ItemViewData) -> Unit {
    override fun invoke(data: ItemViewData) {
        onData(data)
    }

    fun onData(data: ItemViewData) {
        viewModel.deleteOrRegisterForecastPoint(data)
    }
}
