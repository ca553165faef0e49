package jwa.or.jp.valnoria.others.contents.gouu

import app.map.state.UiState
import kotlinx.coroutines.flow.FlowCollector

class SeekPairMapper(
    private val collector: FlowCollector<Pair<Boolean, Boolean>>
) : FlowCollector<UiState> {
    /**
     * Transforms a UiState into a pair of (isPlaying, isEnableSeekbar) states
     * and emits it to the downstream collector.
     *
     * @param value The UiState containing current playback information
     */
    override suspend fun emit(value: UiState) {
        // Only these two flags leave the mapper. A change in progress alone therefore yields a
        // pair equal to the previous one.
        with(value.playControlState) {
            // Create a pair of playback states from the UI state
            val playbackState = Pair(
                first = isPlaying,
                second = isEnableSeekbar
            )
            collector.emit(playbackState)
        }
    }
}
