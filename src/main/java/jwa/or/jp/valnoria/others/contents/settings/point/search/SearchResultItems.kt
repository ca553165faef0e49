/*
 * Renders the search result row at a lazy list index and gives it a callback that deletes or
 * registers that forecast point.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jwa.or.jp.valnoria.others.contents.settings.point.search.ForecastPointSearchViewModel.ItemViewData

internal class SearchResultItems(
    private val items: List<Any?>,
    private val viewModel: ForecastPointSearchViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws ClassCastException if the element isn't ItemViewData.
        val itemView = items[index] as ItemViewData
        // Keyed only on the view model, so every row shares one callback.
        val onData = remember(viewModel) { PointDataCallback(viewModel) }
        ItemSettingsForecastPointSearch(itemView, onData)
    }
}
