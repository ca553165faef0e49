/*
 * Suspends while collecting the view model's sheet states through FilteredEventFlow, and calls
 * onSheetShown for each Shown state.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import kotlinx.coroutines.flow.collectLatest

suspend fun CollectFilteredEvents(
    viewModel: FacilitySelectionViewModel,
    onSheetShown: () -> Unit
) {
    FilteredEventFlow(source = viewModel.sheetStateFlow).collectLatest { event ->
        when (event) {
            is FacilitySelectionViewModel.SheetState.Hidden -> {
                // no-op
            }
            is FacilitySelectionViewModel.SheetState.Shown -> {
                onSheetShown()
            }
        }
        // The sheet is collapsed after every state that passes the filter, once onSheetShown has
        // returned.
        viewModel.collapseSheet()
    }
}
