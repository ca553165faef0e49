/*
 * Fills a lazy list with the selected facility data: each map entry becomes a sticky header
 * showing its key, followed by one row per facility. Tapping a row logs a select-content analytics
 * event and then passes that facility to the view model.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import jwa.or.jp.valnoria.others.contents.base.SectionHeaderItem
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.FacilitySelectionLazyListContent(
    state: State<FacilitySelectionViewModel.UiState>,
    viewModel: FacilitySelectionViewModel,
) {
    // Sections follow the map's iteration order, and an entry with an empty list still gets its
    // header but no rows.
    state.value.selectedFacilityData.forEach { (key, value) ->
        stickyHeader {
            SectionHeaderItem(
                key
            )
        }
        items(value.size) { index ->
            value[index].let { item ->
                ForecastPointFacilityItem(
                    item,
                    {
                        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_ADD_LEISURE_SELECT_LEISURE_CELL)
                        viewModel.onForecastPointItemClicked(item)
                    },
                )
            }
        }
    }
}
