/*
 * Wraps a sheet-state flow so that collectors see only states that are not Hidden. Collecting it
 * collects the source and routes every value through EventFilterCollector, which forwards it or
 * drops it. Nothing is buffered, so the source's order and timing are kept.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

// Passes on every sheet event except Hidden.
class FilteredEventFlow(
    private val source: kotlinx.coroutines.flow.Flow<FacilitySelectionViewModel.SheetState>,
) : kotlinx.coroutines.flow.Flow<FacilitySelectionViewModel.SheetState> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<FacilitySelectionViewModel.SheetState>) {
        // Each collect call starts a new collection of source with a new filter collector.
        source.collect(EventFilterCollector(collector))
    }

    class EventFilterCollector(
        private val collector: kotlinx.coroutines.flow.FlowCollector<FacilitySelectionViewModel.SheetState>,
    ) : kotlinx.coroutines.flow.FlowCollector<FacilitySelectionViewModel.SheetState> {
        override suspend fun emit(value: FacilitySelectionViewModel.SheetState) {
            val event = value
            val shouldEmit =
                when (event) {
                    is FacilitySelectionViewModel.SheetState.Hidden -> false

                    else -> true
                }
            if (shouldEmit) {
                collector.emit(event)
            }
        }
    }
}
