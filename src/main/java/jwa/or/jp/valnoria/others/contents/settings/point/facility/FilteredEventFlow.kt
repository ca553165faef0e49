package jwa.or.jp.valnoria.others.contents.settings.point.facility

// Passes on every sheet event except Hidden.
class FilteredEventFlow(
    private val source: kotlinx.coroutines.flow.Flow<FacilitySelectionViewModel.SheetState2>,
) : kotlinx.coroutines.flow.Flow<FacilitySelectionViewModel.SheetState2> {
    /**
     * Each collect starts a fresh collection of source, with the downstream collector wrapped in
     * the filter.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<FacilitySelectionViewModel.SheetState2>) {
        source.collect(EventFilterCollector(collector))
    }

    class EventFilterCollector(
        private val collector: kotlinx.coroutines.flow.FlowCollector<FacilitySelectionViewModel.SheetState2>,
    ) : kotlinx.coroutines.flow.FlowCollector<FacilitySelectionViewModel.SheetState2> {
        /**
         * Hidden values are dropped. Every other value is forwarded in source order, inside the
         * same emit call.
         */
        override suspend fun emit(value: FacilitySelectionViewModel.SheetState2) {
            val event = value
            val shouldEmit =
                when (event) {
                    is FacilitySelectionViewModel.SheetState2.Hidden -> false

                    else -> true
                }
            // A dropped value never reaches the downstream collector, which therefore sees no gap
            // marker.
            if (shouldEmit) {
                collector.emit(event)
            }
        }
    }
}
