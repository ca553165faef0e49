package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observes and handles seek bar related events by monitoring play control state changes.
 * Extracts playing state and seek bar enablement to trigger appropriate actions.
 */
suspend fun GouuViewModel.collectSeekEvents() {
    // distinctUntilChanged resets the timer only when a flag changes, not on every progress tick.
    SeekPairFlow(uiStateMutable)
        .distinctUntilChanged()
        .collect(SeekPairCollector(this))
}
