/*
 * Renders one row of the hours index list for a lazy list item at a given index. It shows the
 * forecast item for that entry and draws an outline view below it. Tapping the row reports the
 * row's index to the view model. The index must lie within items.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import jwa.or.jp.valnoria.others.contents.base.HOutlineView
import jwa.or.jp.valnoria.others.model.data.HoursIndexViewData

internal class HoursIndexItemContent(
    private val items: List<HoursIndexViewData>,
    private val viewModel: HoursForecastViewModel,
): @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        ForecastHoursIndexItem(
            item = items[index],
            onIndexClick = {
                viewModel.onIndexClicked(index = index)
            }
        )
        HOutlineView()
    }

}
