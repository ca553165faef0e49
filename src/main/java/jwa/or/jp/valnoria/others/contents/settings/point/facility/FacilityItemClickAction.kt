/*
 * Click handler for one facility row: it logs a select-content analytics event, then passes that
 * row's item to the view model.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

private class FacilityItemClickAction(
    private val viewModel: FacilitySelectionViewModel,
    private val item: FacilitySelectionViewModel.ItemViewData,
) : () -> Unit {
    override fun invoke() {
        // The event is logged before the view model call, so it is still sent if that call throws.
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.MENU_SETTING_POINT_ADD_LEISURE_SELECT_LEISURE_CELL,
        )
        viewModel.onForecastPointItemClicked(item)
    }
}
