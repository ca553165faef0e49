/*
 * Fills a lazy list with search results grouped by area, with one sticky header per area followed
 * by that area's forecast point rows. Each row's callback hands its data to the view model to
 * delete or register that point.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

internal class ForecastPointSearchResultList(
    private val resultDataList: State<Map<String, List<ForecastPointSearchViewModel.ItemViewData>>>,
    private val viewModel: ForecastPointSearchViewModel,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        // Areas appear in the map's iteration order, and an area with an empty list still gets a
        // header but no rows.
        resultDataList.value.forEach { (area, forecasts) ->
            lazyColumn.stickyHeader {
                ItemHeaderForecastPoint(area)
            }
            // The lambda's argument is the row index, from 0 to size-1, used to pick each forecast
            // item.
            lazyColumn.items(count = forecasts.size) {
                ItemSettingsForecastPointSearch(
                    forecasts[it],
                    { data ->
                        viewModel.deleteOrRegisterForecastPoint(data)
                    },
                )
            }
        }
    }
}
