/*
 * Renders the facility row at a lazy list index with a click action tied to the view model and
 * that row's data.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class FacilityItems(
    private val items: List<Any?>,
    private val viewModel: FacilitySelectionViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val itemViewData = items[index] as FacilitySelectionViewModel.FacilityItemViewData
        // The action is rebuilt only when the view model or the row data changes, and the cast
        // above throws for any other element type.
        val clickAction = remember(viewModel, itemViewData) {
            FacilityItemClickAction(viewModel, itemViewData)
        }
        ForecastPointFacilityItem(
            itemViewData = itemViewData,
            clickAction = clickAction,
        )
    }
}
