package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Sets up a coroutine that continuously updates map tiles based on timeline data and slider position.
 *
 * This function combines two data streams:
 * - GouuDateTimeInfo timeline data flow
 * - Slider position state (distinct values only)
 *
 * The combined flow:
 * - Removes null values
 * - Creates tile providers for each item
 * - Hands them to the tile provider collector
 */
suspend fun GouuViewModel.collectTileUpdates() {
    // Rebuilds tiles when either the timeline or the seekbar progress changes. Repeated progress
    // values are skipped, and combinations where EntryLookup gives null are dropped.
    TileProviderFlow(
        combine(
            gouuDateTimeFlow,
            SeekbarMaxFlow(uiStateMutable).distinctUntilChanged(),
            EntryLookup()
        ).filterNotNull(),
        this
    ).collect(
        TileProviderCollector(this)
    )
}
