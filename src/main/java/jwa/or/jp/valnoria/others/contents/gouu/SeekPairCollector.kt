package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.flow.FlowCollector

/**
 * Every change of the pair first cancels the pending seek timer, so pausing or disabling the
 * seekbar stops it. A timer restarts only when both flags are true.
 */
class SeekPairCollector(
    private val viewModel: GouuViewModel
) : FlowCollector<Pair<Boolean, Boolean>> {
    /**
     * Handles the emission of seek state changes
     * @param value Pair of (isPlaying, isEnableSeekbar) states
     */
    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        // Destructure the state pair into individual flags
        val (isPlaying, isSeekbarEnabled) = value

        // Cancel any existing seek timer
        viewModel.cancelSeekTimer()

        // Handle seek bar only if both conditions are true
        if (isPlaying && isSeekbarEnabled) {
            // Reads the latest state here because the pair carries neither progress nor max value.
            viewModel.uiStateMutable.value.playControlState.let { playControlState ->
                viewModel.handleSeekBarOf(
                    progress = playControlState.seekbarProgress,
                    maxValue = playControlState.seekbarMaxValue
                )
            }
        }
    }
}
